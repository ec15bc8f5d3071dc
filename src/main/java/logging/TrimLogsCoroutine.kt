package logging

import androidx.compose.foundation.lazy.LazyListState

class TrimLogsCoroutine(
     val state: LazyListState,
    val source: LayoutInfo
) {

    // Keeps the list pinned to the end while its last visible item is already at the bottom.
    suspend fun run() {
        val lastLogHolder = state.layoutInfo.visibleItemsInfo.lastOrNull()
        if (lastLogHolder != null) {
            // Scrolls only when the last visible item is near the end. With 100 logs and 10
            // visible, index 95 > 90 scrolls to 100.
            if (lastLogHolder.index > source.logs.size - state.layoutInfo.visibleItemsInfo.size) {
                val newStartIndex = source.logs.size
                state.scrollToItem(newStartIndex, 0)
            }
        }
    }
}
