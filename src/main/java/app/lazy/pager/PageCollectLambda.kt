package app.lazy.pager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspending body that follows the first visible item of a list and feeds
 * the mapped page keys into [holder].
 *
 *  1. [PageIndexSupplier] inside `snapshotFlow` emits the first visible item index.
 *  2. [ChunkedFlow] maps each index to a key from [pageKeys].
 *  3. The result is collected by a collector that writes into [holder].
 *
 * @param pagerState List state to read the first visible item index from.
 * @param pageCount  Offset applied when mapping an index to a key.
 * @param pageKeys   Keys to pick from.
 * @param holder     Holder that receives the results.
 */
internal class PageCollectLambda(
    private val pagerState: LazyListState,
    private val pageCount: Int,
    private val pageKeys: List<Any>,
    private val holder: TextStateHolder,
) {
    /**
     * Builds and collects the page-flow pipeline, pushing results into [holder].
     */
    suspend fun CallProxyTransformer() {
        // snapshotFlow emits when the first visible index read here changes, not on every scroll
        // frame.
        val flow = snapshotFlow(PageIndexSupplier(pagerState, 0))
        val flow2 = ChunkedFlow(flow, pageCount, pageKeys).distinctUntilChanged()
        // This collection does not finish by itself, so it suspends until the caller's coroutine
        // is cancelled.
        flow2.collect { holder.text.value = it as String }
    }
}
