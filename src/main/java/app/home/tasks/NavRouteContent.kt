/*
 * Composable that hosts navigation on the given controller: variant 0 builds the home graph
 * starting at home_screen_nav_route, and any other variant builds the settings graph starting at
 * settings_screen_nav_route.
 */
package app.home.tasks

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation3.NavRouteBuilder
import app.ui5.NavLambda

class NavRouteContent(private val navController: NavHostController, private val variant: Int) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> NavHost(navController, "home_screen_nav_route", builder = NavRouteBuilder.homeGraph)
            else -> NavHost(navController, "settings_screen_nav_route", builder = { NavLambda.navHostLambda(this) })
        }
    }
}
