package app.sceneitem

import androidx.compose.runtime.MutableState
import app.scene.SceneContentItem

/**
 * One scene row of the scene list (default, introduction or quiz scene). The row is itself the
 * event its callbacks receive, so a click hands the clicked row back to the screen.
 */
sealed interface SceneEvent {
    val displayedText: String
    val sceneData: SceneContentItem
    val canBeExpanded: Boolean
    val isLoading: MutableState<Boolean>
    val onItemClick: (SceneEvent) -> Unit
    val onExpandIconClick: (SceneEvent) -> Unit
    val onCompleteUpToThisClick: (SceneEvent) -> Unit
    val expandedState: MutableState<Boolean>
    val focusedState: MutableState<Boolean>
}
