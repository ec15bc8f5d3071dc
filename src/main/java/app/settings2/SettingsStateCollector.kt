package app.settings2

import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider
import com.prinolix.ed.settings.ui.SettingsScreenViewModel

internal class SettingsStateCollector(private val viewModel: SettingsScreenViewModel) :
    suspend (StyleProvider) -> Unit {

    /**
     * Only OnEndButtonClick acts. SETTINGS routes through navigationManager and DEVELOPER_MAIN
     * through settingsNavigationManager, both to the chapter screen. Other styles do nothing.
     */
    override suspend fun invoke(item: StyleProvider) {
        if (item is OnEndButtonClick) {
            val s = item.style
            if (s == PresetStyles.SETTINGS) {
                viewModel.navigationManager.emit(ChapterScreenDestination.INSTANCE)
            }
            if (s == PresetStyles.DEVELOPER_MAIN) {
                viewModel.settingsNavigationManager.emit(ChapterScreenDestination.INSTANCE)
            }
        }
    }
}
