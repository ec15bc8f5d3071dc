package app.lazy.pager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.scene.state.StateUpdater
import app.lambda2.r4_2
import m0.c1_2

/**
 * Content of a single `item` slot in a lazy list.
 *
 * Shows an empty, single-line, ellipsized text. Its modifier carries a layout
 * callback ([StateUpdater]) that writes into [content].
 *
 * @param textStyle style of the text.
 * @param content   state handed to the layout callback.
 * @param variant   0 uses callback kind 7, any other value uses callback kind 9.
 */
internal class ListItemContent(
    private val textStyle: TextStyle,
    private val content: c1_2,
    private val variant: Int,
) {
    /**
     * Composable body of the item.
     *
     * @param item item scope receiver, unused here.
     */
    @Composable
    fun CallProxyTransformer(item: LazyItemScope) {
        // Each branch has its own remember slot, so the updater is created once per branch and is
        // not rebuilt while the variant stays the same.
        val lambda = when (variant) {
            0 -> remember { StateUpdater(7, content) }
            else -> remember { StateUpdater(9, content) }
        }
        val modifier2 = a_2.l(Modifier, lambda)
        // The text is always empty; the item exists only to host the layout callback in its
        // modifier.
        val text = ""
        val textStyle2 = textStyle
        r4_2.b(text = text, modifier = modifier2, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle2)
    }
}
