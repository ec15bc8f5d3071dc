/*
 * Returns weight when the list can still scroll in one direction, and 0 otherwise. Kind 0 checks
 * the end: it returns 0 only when the last visible item is the list's final item and ends exactly
 * at viewportEndOffset. Other kinds check the start: they return 0 only when the first visible
 * item is index 0 at offset 0.
 */
package app.clicksound

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

class ProgressFractionProvider(
    private val layoutInfo: LazyListLayoutInfo,
    private val weight: Float,
    private val kind: Int,
) : () -> Float {

    val fraction: Float
        get() {
            var f = 0.0f
            val f1 = weight
            when (kind) {
                0 -> {
                    val x = layoutInfo
                    val y = x.visibleItemsInfo.last() as LazyListItemInfo
                    val i = y.offset + y.size
                    val i1 = x.totalItemsCount - 1
                    return (if (y.index != i1 || i != x.viewportEndOffset) 1.0f else f) * f1
                }
                else -> {
                    val g = layoutInfo.visibleItemsInfo
                    return ((g.first() as LazyListItemInfo).index != 0 ||
                            (g.first() as LazyListItemInfo).offset != 0).let { if (it) 1.0f else f } * f1
                }
            }
        }

    override fun invoke(): Float = fraction
}
