package panels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation2.GameEvent
import app.settings2.SettingsActionHandler
import app.settings2.SettingsEventContinuation
import app.settings2.SettingsNavRoute
import com.prinolix.ed.settings.ui.developer.SettingsDeveloperScreenViewModel

/**
 * The developer settings host: the developer graph (SettingsNavRoute kind 13,
 * "settings_screen_developer_nav_route") in its own nav controller. The developer navigation
 * events drive it as SettingsEventContinuation does for settings, and each destination change sets
 * the toolbar style (SettingsActionHandler, developer kind).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsDeveloperScreen(viewModel: SettingsDeveloperScreenViewModel) {
    val navController = rememberNavController()
    LaunchedEffect(navController) {
        val onEvent = SettingsEventContinuation(navController, null) as suspend (GameEvent) -> Unit
        viewModel.settingsDeveloperNavigationManager.events.collect { onEvent(it) }
    }
    DisposableEffect(navController) {
        val listener = SettingsActionHandler(viewModel, 1)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    NavHost(navController, "settings_screen_developer_nav_route") {
        SettingsNavRoute.ROUTE_13(this)
    }
}
