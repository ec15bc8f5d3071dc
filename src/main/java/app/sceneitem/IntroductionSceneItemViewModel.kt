/*
 * Carries an IntroductionScene item's text, loading flag and callbacks, with only one extra
 * action, completeDialoguesAction, beyond the SceneEvent members.
 */
package app.sceneitem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scene.IntroductionScene

data class IntroductionSceneItemViewModel(
    override val displayedText: String,
    override val sceneData: IntroductionScene,
    override val canBeExpanded: Boolean,
    override val isLoading: MutableState<Boolean>,
    override val onItemClick: (SceneEvent) -> Unit,
    override val onExpandIconClick: (SceneEvent) -> Unit,
    override val onCompleteUpToThisClick: (SceneEvent) -> Unit,
    val completeDialoguesAction: (SceneEvent) -> Unit,
) : SceneEvent {
    /**
     * Fresh false states per instance; as body properties they don't take part in data-class
     * equality or copy.
     */
    override val expandedState: MutableState<Boolean> = mutableStateOf(false)
    override val focusedState: MutableState<Boolean> = mutableStateOf(false)
}
