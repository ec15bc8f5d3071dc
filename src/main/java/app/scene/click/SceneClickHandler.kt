/*
 * Handles a click on a QuizScene by handing itself and a UiCallbackFunction to the supplied
 * callback.
 */
package app.scene.click

import app.scene.QuizScene
import app.ui5.UiCallbackFunction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SceneClickHandler(val scene: QuizScene, private val onSceneItemClick: (SceneClickHandler, UiCallbackFunction) -> Unit) {

    val clickInProgress: MutableState<Boolean> = mutableStateOf(false)

    fun handleSceneClick() {
        // Clicks on a scene whose completion state is not completed do nothing.
        if (scene.sceneCompletion.value.isCompleted()) {
            val dispatch = UiCallbackFunction(this, 7)
            onSceneItemClick(this, dispatch)
        }
    }
}
