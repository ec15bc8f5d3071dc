/*
 * Observes the value that PageIndexSupplier with kind 1 reads from the list state and skips
 * repeats. Each change goes, with the shared state and item height factor, to a ScrollCollector.
 */
package app.picker

import androidx.compose.runtime.snapshotFlow
import app.lazy.pager.PageIndexSupplier
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ScrollLauncher(
    private val scrollState: LazyListState,
    private val owner: LanguageSelectionState,
    private val itemHeightFactor: Float
) {
    suspend fun run() {
        val snapshotFlow = snapshotFlow(PageIndexSupplier(this.scrollState, 1))
        val flow = snapshotFlow.distinctUntilChanged()
        flow.collect(ScrollCollector(this.scrollState, this.owner, this.itemHeightFactor))
    }
}
