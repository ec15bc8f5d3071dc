/*
 * Describes a navigation destination with one string argument: route "scene" with argName "arg"
 * gives the pattern "scene/{arg}".
 */
package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

public abstract class NavRoute(
  public val route: String,
  public val argName: String,
) {
  public val routePattern: String = "$route/{$argName}"

  public val arguments: List<NamedNavArgument> = listOf(navArgument(argName) {
    type = NavType.StringType
  })
}
