package app.dialogue.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DialogueStateCollector(
    private val listState: PagerState,
    private val viewModel: DialogueViewModel
) {
    suspend fun collectState(
        coroutineScope: CoroutineScope
    ){
        // Only distinct pager values reach the collector, so a repeated value triggers no second
        // update.
        // The pager's current page picks the item the buttons act on; progress counts from 1.
        snapshotFlow { listState.currentPage }.distinctUntilChanged().collect { page ->
            viewModel.currentItem = viewModel.items.getOrNull(page)
            viewModel.progressCount.value = page + 1
        }
    }
}
