/*
 * Suspending event handler that emits ChapterScreenDestination on the home navigation manager only
 * when an event reports PRESET_L and is an OnEndButtonClick. Every other event is ignored.
 */
package app.profile.tasks

import com.prinolix.ed.profile.ProfileScreenViewModel
import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider

class ProfileEventCollector(
    val model: ProfileScreenViewModel
) : suspend (StyleProvider) -> Unit {

    override suspend fun invoke(event: StyleProvider) {
        val style = event.getStyle()
        if (style == PresetStyles.PRESET_L) {
            if (event is OnEndButtonClick) {
                model.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE)
            }
        }
    }
}
