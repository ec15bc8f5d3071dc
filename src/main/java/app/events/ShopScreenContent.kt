/*
 * Lays out the shop screen as nested boxes. A centred outer box holds a panel padded for the
 * system bars, with a header at its top, and a background and scrollable product column pushed
 * down beneath the header. The shop title is drawn last, so it overlaps the top of that panel. The
 * compact flag only switches paddings to smaller values, and every size goes through scaled().
 * Product content and the title both read productState, while one scrollState drives the column,
 * its indicator and the product content.
 */
package app.events

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.shop.ShopScreenViewModel
import components.ShopHeader
import components.ShopPanelBackground
import components.ShopScrollableColumn
import components.ShopTitle
import dimens.isWideScreen
import dimens.scaled
import modifiers.scrollIndicator
import products.ShopProductsContent

@Composable
fun ShopScreenContent(
    compact: Boolean,
    productState: State<ShopScreenUIState>,
    scrollState: ScrollState,
    viewModel: ShopScreenViewModel,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // On narrow screens no width or height is set, so the panel wraps its content.
        var panelModifier: Modifier = Modifier.systemBarsPadding()
        // Wide screens show the shop as a fixed-width panel instead of filling the screen
        if (isWideScreen()) {
            // 410 dp wide before scaling, and 70% of the available height.
            panelModifier = panelModifier.width(410.dp.scaled()).fillMaxHeight(0.7f)
        }
        val verticalPadding = if (compact) 8.dp.scaled() else 12.dp.scaled()
        Box(
            modifier = panelModifier.padding(vertical = verticalPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            ShopHeader(modifier = Modifier.align(Alignment.TopCenter))
            Box(contentAlignment = Alignment.TopCenter) {
                // Pushes the background and product column down to leave the header's area above
                // them: 40 dp scaled when compact, 44 dp otherwise.
                val topPadding = if (compact) 40.dp.scaled() else 44.dp.scaled()
                Box(
                    modifier = Modifier.padding(top = topPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // matchParentSize sizes the background to this Box after the column is
                    // measured, so the background does not change the Box's size.
                    ShopPanelBackground(
                        modifier = Modifier.padding(horizontal = 6.dp.scaled()).matchParentSize()
                    )
                    // The same scrollState goes to the indicator, the column and
                    // ShopProductsContent, so all three share one scroll position.
                    ShopScrollableColumn(
                        modifier = Modifier
                            .scrollIndicator { scrollState }
                            .fillMaxWidth()
                            .padding(
                                start = 19.dp.scaled(),
                                end = 22.dp.scaled(),
                                top = 35.dp.scaled(),
                                bottom = 24.dp.scaled(),
                            ),
                        state = scrollState,
                    ) {
                        ShopProductsContent(scrollState, productState, viewModel)
                    }
                }
                val horizontalPadding = if (compact) 12.dp.scaled() else 16.dp.scaled()
                // Drawn after the panel, the title paints on top of it.
                ShopTitle(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    title = productState.value.shopTitleText,
                )
            }
        }
    }
}
