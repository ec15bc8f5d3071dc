package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.components.Toolbar
import mainscreen.LocalHomeScreenViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import app.home.tasks.CollectLambda
import app.home.tasks.HomeEventLauncher
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope
import app.home.tasks.NavRouteContent
import app.media.player.PlayerComposable
import com.prinolix.ed.home.HomeScreenViewModel

/**
 * The home screen: the nested home graph (NavRouteContent variant 0, "home_screen_nav_route") in
 * its own nav controller, which follows the view model's navigation requests (HomeEventLauncher)
 * while the screen is shown, and whose route changes the view model's navigation listener handles;
 * above it the home toolbar (coins, energy, the player's status) drawn from the view model's toolbar
 * state. The graph's screens reach the view model through LocalHomeScreenViewModel.
 */
@Composable
fun HomeScreenContent(viewModel: HomeScreenViewModel) {
    val navController = rememberNavController()
    LaunchedEffect(navController) {
        HomeEventLauncher(viewModel, navController).invoke(this)
    }
    // The per-route handling (HomeNavigationListener): CollectLambda registers it on this
    // controller, which hands it the current destination at once and each one after.
    val systemUiController = rememberSystemUiController()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(navController, block = CollectLambda(navController, viewModel, systemUiController, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize()) {
        Toolbar(Modifier, viewModel.homeToolbarState.presenter)
        Box(Modifier.weight(1f)) {
            CompositionLocalProvider(LocalHomeScreenViewModel provides viewModel) {
                NavRouteContent(navController, 0).invoke()
            }
        }
    }
    // The theme music (the view model's musicVolumeState, which the route handling stops and pauses).
    PlayerComposable(viewModel.musicVolumeState, true, true, false, false)
}
