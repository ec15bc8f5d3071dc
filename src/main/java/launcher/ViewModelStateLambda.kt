/*
 * Runs one view model action chosen by kind. Kinds 0 and 3 forward a tap, kinds 1 and 4 mark the
 * frame STALE and sync full-text visibility, and any other kind returns the current animation
 * state.
 */
package launcher

import app.player.BubbleState as DialogueFrameAnimationState
import dialogue3.DialogueFrameViewModel

internal class ViewModelStateLambda(
    private val viewModel: DialogueFrameViewModel,
    private val kind: Int,
): Function0<Any?> {
    internal fun markStale() {
        return when (kind) {
            0, 3 -> {
                viewModel.onDialogueTapped()
            }
            else -> {
                viewModel.animationState.value = DialogueFrameAnimationState.STALE
                // Full text shows only when the dialogue is not collapsed.
                viewModel.fullTextVisible.value = !viewModel.collapsed
            }
        }
    }
    private fun getState(): DialogueFrameAnimationState {
        return viewModel.animationState.value
    }
    override operator fun invoke(): Any? {
        return when (kind) {
            0, 1, 3, 4 -> markStale()
            else -> getState()
        }
    }
}
