/*
 * Scrolls the pager straight to the page held in the view model's selectedIndexState, at offset
 * fraction 0; the argument is ignored.
 */
package dranefen

import androidx.compose.foundation.pager.PagerState

class DelayedUpdateCoroutine(private val scope: PagerState,
                             private val viewModel: SentenceViewModel) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        val selectedIndex = viewModel.selectedIndexState.value
        scope.scrollToPage(selectedIndex, 0f)
    }
}
