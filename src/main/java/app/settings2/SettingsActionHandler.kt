package app.settings2

import androidx.lifecycle.ViewModel
import app.events3.OnSettingsRouteChanged
import app.navigation2.ScreenRoutes
import app.styles.PresetStyles
import com.prinolix.ed.settings.ui.SettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.SettingsDeveloperScreenViewModel
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

// kind 0 serves the settings screen, any other value the developer screen.
internal class SettingsActionHandler(
    private val model: ViewModel,
    private val kind: Int
) : NavController.OnDestinationChangedListener {
    /**
     * The view model is cast to the type matching kind, so a mismatched pair throws
     * ClassCastException. A destination without a route is ignored.
     */
    override fun onDestinationChanged(controller: NavController, item: NavDestination, arguments: Bundle?) {
        when (kind) {
            0 -> {
                val screenModel = model as SettingsScreenViewModel
                val reg = item.route ?: return
                screenModel.homeContentOrchestrator.eventFlow.tryEmit(OnSettingsRouteChanged(reg))
            }

            else -> {
                val m = model as SettingsDeveloperScreenViewModel
                val reg = item.route ?: return
                val event = reg == ScreenRoutes.settingsDeveloperMainScreen.route
                // Only the developer main route gets DEVELOPER_MAIN; every other route, nested
                // screens included, gets DEVELOPER_NESTED.
                m.toolbarOrchestrator.style = if (!event) PresetStyles.DEVELOPER_NESTED else PresetStyles.DEVELOPER_MAIN
            }
        }
    }
}
