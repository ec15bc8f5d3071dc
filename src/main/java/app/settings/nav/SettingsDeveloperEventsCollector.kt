/*
 * Turns end-button clicks on the developer settings screen into navigation: the clicked style
 * decides which of two navigation managers emits the chapter screen destination.
 */
package app.settings.nav

import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider
import com.prinolix.ed.settings.ui.developer.SettingsDeveloperScreenViewModel

object SettingsDeveloperEventsCollector {
    fun collect(viewModel: SettingsDeveloperScreenViewModel, event: StyleProvider) {
        when (event) {
            is OnEndButtonClick -> {
                val style = event.style
                // The two checks are independent, so a style matching neither emits nothing; other
                // events are ignored.
                if (style == PresetStyles.SETTINGS) {
                    viewModel.settingsNavigationManager.emit(ChapterScreenDestination.INSTANCE)
                }
                if (style == PresetStyles.DEVELOPER_MAIN) {
                    viewModel.settingsDeveloperNavigationManager.emit(ChapterScreenDestination.INSTANCE)
                }
            }

            else -> {

            }
        }
    }
}
