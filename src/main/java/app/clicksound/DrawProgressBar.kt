/*
 * Draws the content first, then a rounded 6 by 34 dp thumb near the right edge showing the scroll
 * position. The thumb appears only while scrolling is in progress or the alpha state is above
 * zero. That same state also sets the thumb's alpha. With kind 0 the position comes from a
 * ScrollState; any other kind reads a LazyListState and uses its first visible item.
 */
package app.clicksound

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import kotlin.Unit

class DrawProgressBar(
    private val progress: ScrollableState,
    private val alpha: State<*>,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {

    override fun invoke(p1: ContentDrawScope) {
        drawProgress(p1)
    }

    fun drawProgress(e: ContentDrawScope) {
        // Only kind 0 treats progress as a ScrollState; every other value falls through to the
        // LazyListState branch below.
        when (kind) {
            0 -> {
                val d = e
                val progressValue: Float
                d.drawContent()
                val progressProvider = progress as ScrollState
                if (progressProvider.isScrollInProgress || (alpha.value as Number).toFloat() > 0f) {
                    // Gives the share of the scroll range, e.g. value 250 with maxValue 1000 gives
                    // 0.25.
                    progressValue = progressProvider.value.toFloat() / progressProvider.maxValue
                    val cornerRadius = CornerRadius(with(d) { 15f.dp.toPx() }, with(d) { 15f.dp.toPx() })
                    val width = 6f
                    with(d) {
                        // The top is height times progress minus thumb height times progress. At 0
                        // the thumb touches the top, and at 1 its bottom meets the bottom edge. It
                        // sits 4 dp in from the right.
                        drawRoundRect(
                            color = Color(4294636240L),
                            topLeft = Offset(
                                size.width - width.dp.toPx() - 4f.dp.toPx(),
                                size.height * progressValue - 34f.dp.toPx() * progressValue,
                            ),
                            size = Size(width.dp.toPx(), 34f.dp.toPx()),
                            cornerRadius = cornerRadius,
                            alpha = (alpha.value as Number).toFloat(),
                        )
                    }
                }
                return
            }
        }
        val d2 = e
        val progressValue2: Float
        d2.drawContent()
        val progressProvider2 = progress as LazyListState
        // This is null when no items are visible, and then no thumb is drawn.
        val progressState = progressProvider2.layoutInfo.visibleItemsInfo.firstOrNull() as LazyListItemInfo?
        if ((progressProvider2.isScrollInProgress || (alpha.value as Number).toFloat() > 0f) && progressState != null) {
            // Divides the first visible index by the number of items that don't fit on screen,
            // e.g. index 10 with 50 items and 10 visible gives 10 / 40 = 0.25.
            progressValue2 = progressState.index.toFloat() /
                (progressProvider2.layoutInfo.totalItemsCount - progressProvider2.layoutInfo.visibleItemsInfo.size)
            val cornerRadius2 = CornerRadius(with(d2) { 15f.dp.toPx() }, with(d2) { 15f.dp.toPx() })
            val width2 = 6f
            with(d2) {
                drawRoundRect(
                    color = Color(4294636240L),
                    topLeft = Offset(
                        size.width - width2.dp.toPx() - 4f.dp.toPx(),
                        size.height * progressValue2 - 34f.dp.toPx() * progressValue2,
                    ),
                    size = Size(width2.dp.toPx(), 34f.dp.toPx()),
                    cornerRadius = cornerRadius2,
                    alpha = (alpha.value as Number).toFloat(),
                )
            }
        }
    }
}
