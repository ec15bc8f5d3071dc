package app.dialogue.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.j3_2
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
        snapshotFlow(PagerStateLambda(listState,6)).distinctUntilChanged().collect(j3_2(viewModel,24))
    }
}
