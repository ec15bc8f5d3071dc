package ui3

import androidx.compose.runtime.MutableState
import app.scene.SceneContentItem

/**
 * One scene card of a chapter: the scene, the chapter's click and visibility callbacks, and the
 * tutorial flag every card of the chapter shares.
 */
class SceneCardState(
    val scene: SceneContentItem,
    val onSceneClickAction: (Int, Int) -> Unit,
    val onActiveSceneVisible: (Int) -> Unit,
    val tutorialVisible: MutableState<Boolean>
)
