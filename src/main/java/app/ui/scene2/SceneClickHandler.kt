/*
 * Passes a scene click on only while the scene's completion state is active or replaying, and
 * ignores the click in any other state.
 */
package app.ui.scene2

import app.scene.JaltaLorScene
import app.scene.state2.ActiveState2
import app.scene.state2.ReplayState

class SceneClickHandler(val scene: JaltaLorScene, private val onSceneClick: (JaltaLorScene) -> Unit) {
    fun onClick() {
        when (scene.sceneCompletion.value) {
            is ActiveState2, is ReplayState -> {
                onSceneClick(scene)
            }

            else -> {}
        }
    }
}
