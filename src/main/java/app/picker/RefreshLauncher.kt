/*
 * Passes each distinct value that PageIndexSupplier with kind 2 reads from the list state to a
 * StatusCollector of kind 1, for as long as run is collecting.
 */
package app.picker

import androidx.compose.runtime.snapshotFlow
import app.lazy.pager.PageIndexSupplier
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.distinctUntilChanged

internal class RefreshLauncher(
    private val scrollState: LazyListState,
    private val owner: LanguageSelectionState
) {
    suspend fun run() {
        val snapshotFlow = snapshotFlow(PageIndexSupplier(scrollState, 2))
        val flow = snapshotFlow.distinctUntilChanged()
        flow.collect(StatusCollector(owner, 1))
    }
}
