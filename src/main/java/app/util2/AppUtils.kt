package app.util2

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** Shared helpers; navHost is the root nav host that MainActivity builds. */
object AppUtils {
    /** A NavHost over [navController], starting at [startDestination], with the graph [builder] registers. */
    @Composable
    fun navHost(navController: NavHostController, startDestination: String, builder: NavGraphBuilder.() -> Unit) {
        NavHost(navController = navController, startDestination = startDestination, builder = builder)
    }
}
