package app.settings2

import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider
import com.prinolix.ed.settings.ui.SettingsScreenViewModel

internal class SettingsStateCollector(private val viewModel: SettingsScreenViewModel) :
    suspend (StyleProvider) -> Unit {

    /**
     * Only OnEndButtonClick acts. PRIMARY routes through primaryNavigator and DEVELOPER_MAIN
     * through developerNavigator, both to the chapter screen. Other styles do nothing.
     */
    override suspend fun invoke(item: StyleProvider) {
        if (item is OnEndButtonClick) {
            val s = item.style
            if (s == PresetStyles.PRIMARY) {
                viewModel.primaryNavigator.navigate(ChapterScreenDestination)
            }
            if (s == PresetStyles.DEVELOPER_MAIN) {
                viewModel.developerNavigator.navigate(ChapterScreenDestination)
            }
        }
    }
}
