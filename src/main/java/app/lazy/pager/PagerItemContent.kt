package app.lazy.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.config2.PaywallUiState
import app.pager.PagerActionInvoker
import app.pager.PagerViewModel
import app.quiz.ui.AppUtils
import app.quiz.ui.PremiumBanner
import app.scene.state.StateUpdater
import app.lambda2.r4_2
import m0.c1_2

/**
 * Content of a single page or list item.
 *
 * **variant 0** — lazy list `items` slot: shows `items[index % items.size]`
 *   as a single-line, ellipsized text whose modifier carries a layout
 *   callback ([StateUpdater]) writing into the state passed as [extra].
 *
 * **variant 1** — horizontal pager page: a column holding a weighted box with
 *   a graphics layer driven by [GraphicsLayerLambda], which contains an
 *   [AppUtils.PremiumBanner] for `items[index]`.
 *
 * @param variant    0 = text item, 1 = banner page.
 * @param pagerState variant 0: `TextStyle`; variant 1: `PagerState`.
 * @param extra      variant 0: state for the layout callback;
 *                   variant 1: `PagerViewModel`.
 * @param items      text items (variant 0) or banner states (variant 1).
 */
internal class PagerItemContent(
    private val variant: Int,
    private val pagerState: Any,
    private val extra: Any,
    private val items: List<Any>,
) {
    /**
     * Composable body of the item or page.
     *
     * @param scope  item or pager scope receiver, unused here.
     * @param index  index of the item or page.
     */
    @Composable
    fun CallProxyTransformer(scope: Any, index: Int) {
        when (variant) {
            0 -> {
                // Wraps the index, e.g. index 7 with 3 items shows item 1. items must not be
                // empty, since the modulo would divide by zero.
                val text = e7.a_2.g(items[index % items.size] as String, g2.d_2(e10.x_2.E(arrayOf<g2.c_2>())))
                val content = extra as c1_2
                // Unkeyed remember, so the updater is created once for this slot and reused on
                // recomposition.
                val lambda = remember { StateUpdater(8, content) }
                r4_2.b(text = text, modifier = a_2.l(Modifier, lambda), overflow = TextOverflow.Ellipsis, maxLines = 1, style = pagerState as TextStyle)
            }
            else -> {
                // Variant 1 expects the constructor arguments in a different role, so both casts
                // fail if they are mixed up.
                val pagerState2 = pagerState as PagerState
                val pagerViewModel = extra as PagerViewModel
                Column(verticalArrangement = a0.k_2.c, horizontalAlignment = o6.a_2.d0) {
                    // The weight lets the box fill the column's free height. The layer lambda is
                    // keyed on pager state and index, so it is rebuilt when either changes.
                    Box(
                        modifier = Modifier.weight(1.0f).graphicsLayer(remember(pagerState2, index) { GraphicsLayerLambda(pagerState2, index, 1) }),
                        contentAlignment = o6.a_2.R,
                    ) {
                        // Unlike variant 0 there is no wrapping, so index must be below
                        // items.size.
                        val banner = items[index] as PaywallUiState
                        PremiumBanner(viewModel = banner, onClick = PagerActionInvoker(pagerViewModel), modifier = Modifier.align(o6.a_2.V))
                    }
                }
            }
        }
    }
}
