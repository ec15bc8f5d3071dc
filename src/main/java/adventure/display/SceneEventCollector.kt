/*
 * Runs processCurrentSceneState on the view model only for an OnEndButtonClick whose style is
 * PRESET_END; every other event is ignored.
 */
package adventure.display

import app.styles.OnEndButtonClick
import app.styles.PresetStyles
import app.styles.StyleProvider
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class SceneEventCollector(
    private val viewModel: SceneDisplayViewModel,
) {
    suspend fun run(event: StyleProvider) {
        if (event.getStyle() == PresetStyles.PRESET_END && event is OnEndButtonClick) {
            viewModel.processCurrentSceneState()
        }
    }
}
