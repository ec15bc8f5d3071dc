/*
 * Holds eight values captured at construction and, when its composable body runs, passes them
 * unchanged to ArcadeComposables.showItemList.
 */
package app.lazy.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui3.ArcadeComposables
import androidx.compose.runtime.MutableState

/**
 * Re-invokes [ArcadeComposables.showItemList] with every captured argument.
 */
internal class PagerOverlayLambda(
    private val modifier: Modifier,
    private val items: List<Any>,
    private val holder: TextStateHolder,
    private val left: Int,
    private val right: Int,
    private val textStyle: TextStyle,
    private val packedValue: Long,
    private val content: MutableState<*>,
) {
    /** Renders the item list by forwarding to [ArcadeComposables.showItemList]. */
    @Composable
    fun CallProxyTransformer() {
        // The arguments go in constructor order and are never changed, because every field is a
        // val, so each recomposition hands over the same references.
        ArcadeComposables.showItemList(modifier, items, holder, left, right, textStyle, packedValue, content)
    }
}
