package sceneui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scene.SceneContentItem

/**
 * One scene item of the quiz chapter screen; isLoading is set once its click was sent on.
 */
class SceneItemState(val scene: SceneContentItem) {
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
}
