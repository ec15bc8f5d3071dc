/*
 * Bundles display text, DefaultScene data, a loading flag and click callbacks for one scene item,
 * plus per-instance expanded and focused flags.
 */
package app.sceneitem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scene.DefaultScene

data class DefaultSceneItemViewModel(
    override val displayedText: String,
    override val sceneData: DefaultScene,
    override val canBeExpanded: Boolean,
    override val isLoading: MutableState<Boolean>,
    override val onItemClick: (SceneEvent) -> Unit,
    override val onExpandIconClick: (SceneEvent) -> Unit,
    override val onCompleteUpToThisClick: (SceneEvent) -> Unit,
    val openGamesClickAction: (SceneEvent) -> Unit,
    val completeDialoguesAction: (SceneEvent) -> Unit,
    val completePracticeAction: (SceneEvent) -> Unit,
    val completeTheoryAction: (SceneEvent) -> Unit,
) : SceneEvent {
    /**
     * Body properties, not constructor ones: they start false, are excluded from equals, hashCode
     * and toString, and copy() creates fresh ones.
     */
    override val expandedState: MutableState<Boolean> = mutableStateOf(false)
    override val focusedState: MutableState<Boolean> = mutableStateOf(false)
}
