package app.lazy.pager

import androidx.compose.foundation.lazy.LazyListState

/**
 * A `Function0<Int?>` that reads a position value from a [LazyListState].
 *
 * **variant 0, 2** — first visible item index.
 * **variant 1** — index of the last visible item, or `null` when none is visible.
 * **variant 3 and others** — scroll offset of the first visible item.
 *
 * @param regen    The list state to read from.
 * @param variant  Selects the value to read.
 */
internal class PageIndexSupplier(
    private val regen: LazyListState,
    private val variant: Int,
) : Function0<Int?> {
    override fun invoke(): Int? = currentIndex()

    /**
     * Returns the value selected by [variant].
     */
    fun currentIndex(): Int? = when (variant) {
        // Variants 0 and 2 read the same value, as do 3 and the default.
        0 -> regen.firstVisibleItemIndex
        // Returns null when the layout has no visible items, for example an empty list.
        1 -> regen.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        2 -> regen.firstVisibleItemIndex
        3 -> regen.firstVisibleItemScrollOffset
        else -> regen.firstVisibleItemScrollOffset
    }
}
