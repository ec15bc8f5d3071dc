package settings

import app.navigation.action.RouteKey
import app.navigation2.EventBus
import app.navigation2.NavigateToDestinationAction
import app.navigation2.RouteProvider
import app.navigation2.ScreenRoutes
import app.navigation2.SettingsTermsDestination
import app.navigation2.SettingsTermsRoute
import documents.DocumentType

/**
 * The entries of the settings list, in the order they are shown. DEVELOPER opens the developer
 * settings and is left out of the list by SettingsViewModel.
 */
enum class SettingsAction {
    LANGUAGES,
    PERSONAL,
    FAQ,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    DEVELOPER
}

/**
 * Opens the settings screen of action through the settings graph's navigation channel. The two
 * documents open the terms screen with their DocumentType ordinal as argument.
 */
fun EventBus.open(action: SettingsAction) {
    val destination: RouteProvider = when (action) {
        SettingsAction.LANGUAGES -> ScreenRoutes.settingsLanguagesScreen
        SettingsAction.PERSONAL -> ScreenRoutes.settingsPersonalScreen
        SettingsAction.FAQ -> ScreenRoutes.settingsFaqScreen
        SettingsAction.PRIVACY_POLICY ->
            RouteKey(SettingsTermsDestination, SettingsTermsRoute(DocumentType.PRIVACY_POLICY.ordinal), 0)
        SettingsAction.TERMS_OF_USE ->
            RouteKey(SettingsTermsDestination, SettingsTermsRoute(DocumentType.EULA.ordinal), 0)
        SettingsAction.DEVELOPER -> ScreenRoutes.settingsDeveloperScreen
    }
    emit(NavigateToDestinationAction(destination))
}
