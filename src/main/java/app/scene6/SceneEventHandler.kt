/*
 * Navigates to the chapter screen when an end-button click styled PRESET_K arrives; every other
 * event is ignored.
 */
package app.scene6

import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlin.coroutines.Continuation

class SceneEventHandler(private val model: SceneScreenViewModel, completion: Continuation<*>? = null) 
    : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        // This unchecked cast throws ClassCastException for null or for any event that is not a
        // StyleProvider.
        handleEvent(event as StyleProvider)
    }

    suspend fun handleEvent(event: StyleProvider) {
        if (event.getStyle() == PresetStyles.PRESET_K && event is OnEndButtonClick) {
            val navDirection = ChapterScreenDestination.INSTANCE
            model.homeNavigationManager.emit(navDirection)
        }
    }
}
