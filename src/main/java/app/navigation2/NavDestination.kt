package app.navigation2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * A destination whose route carries one JSON-encoded [NavigationArgs] argument: the graph registers
 * [route] ("base/{argName}") with [arguments]; navigation targets "base/<json>" (see RouteKey).
 */
public abstract class NavDestination(
    public val baseRoute: String,
    public val argName: String,
) {
    /** The pattern registered with the graph, for example "workbook_destination/{workbook_args}". */
    public val route: String = "$baseRoute/{$argName}"

    /** The single argument is declared as a String. */
    public val arguments: List<NamedNavArgument> = listOf(navArgument(argName) {
        type = NavType.StringType
    })

    /** The graph builders register the destination itself. */
    public val destination: NavDestination get() = this
}
