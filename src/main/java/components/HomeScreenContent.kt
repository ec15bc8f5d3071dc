package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import app.home.tasks.HomeEventLauncher
import app.home.tasks.NavRouteContent
import com.prinolix.ed.home.HomeScreenViewModel

/**
 * The home screen: the nested home graph (NavRouteContent variant 0, "home_screen_nav_route") in
 * its own nav controller, which follows the view model's navigation requests (HomeEventLauncher)
 * while the screen is shown.
 */
@Composable
fun HomeScreenContent(viewModel: HomeScreenViewModel) {
    val navController = rememberNavController()
    LaunchedEffect(navController) {
        HomeEventLauncher(viewModel, navController).invoke(this)
    }
    NavRouteContent(navController, 0).invoke()
}
