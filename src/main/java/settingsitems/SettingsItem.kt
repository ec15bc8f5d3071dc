package settingsitems

import kotlinx.coroutines.flow.MutableSharedFlow
import localization.LocalizationService
import settings.SettingsAction

/**
 * One row of the settings list. A tap emits its action into the view model's shared flow.
 */
class SettingsItem(
    val action: SettingsAction,
    private val events: MutableSharedFlow<SettingsAction>,
    val localizationService: LocalizationService,
) {
    fun onClick() {
        events.tryEmit(action)
    }
}
