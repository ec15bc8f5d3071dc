/*
 * Suspends until the list jumps to the given item without animating.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListState

class ScrollToIndexJob(private val listState: LazyListState, private val index: Int) {
    suspend fun run() {
        listState.scrollToItem(index)
    }
}
