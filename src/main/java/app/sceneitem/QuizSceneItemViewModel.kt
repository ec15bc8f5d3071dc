/*
 * Carries a QuizScene item's text, loading flag and SceneEvent callbacks, adding actions for
 * opening games and completing practice.
 */
package app.sceneitem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scene.QuizScene

data class QuizSceneItemViewModel(
    override val displayedText: String,
    override val sceneData: QuizScene,
    override val canBeExpanded: Boolean,
    override val isLoading: MutableState<Boolean>,
    override val onItemClick: (SceneEvent) -> Unit,
    override val onExpandIconClick: (SceneEvent) -> Unit,
    override val onCompleteUpToThisClick: (SceneEvent) -> Unit,
    val openGamesClickAction: (SceneEvent) -> Unit,
    val completePracticeAction: (SceneEvent) -> Unit,
) : SceneEvent {
    /**
     * Each instance, including each copy(), owns new expanded and focused states set to false,
     * which equals and hashCode ignore.
     */
    override val expandedState: MutableState<Boolean> = mutableStateOf(false)
    override val focusedState: MutableState<Boolean> = mutableStateOf(false)
}
