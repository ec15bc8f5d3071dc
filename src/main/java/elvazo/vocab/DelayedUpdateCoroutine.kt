package elvazo.vocab

import animation.f0_2

/**
 * Moves [scope] to the highlighted index of [viewModel].
 */
class DelayedUpdateCoroutine(
    private val scope: f0_2,
    private val viewModel: SyleRelViewModel,
) {
    /**
     * Moves the state to the highlighted index with no offset.
     */
    suspend fun update() {
        // Read once when called, so later highlight changes are not followed here.
        val highlight = viewModel.highlightIndex.value
        scope.u(highlight, 0f)
    }
}
