package elvazo.vocab

import androidx.compose.foundation.pager.PagerState

/**
 * Moves [scope] to the highlighted index of [viewModel].
 */
class DelayedUpdateCoroutine(
    private val scope: PagerState,
    private val viewModel: SyleRelViewModel,
) {
    /**
     * Moves the state to the highlighted index with no offset.
     */
    suspend fun update() {
        // Read once when called, so later highlight changes are not followed here.
        val highlight = viewModel.highlightIndex.value
        scope.scrollToPage(highlight, 0f)
    }
}
