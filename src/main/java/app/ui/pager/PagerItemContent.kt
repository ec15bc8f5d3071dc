/*
 * Renders one pager page as a cropped full-size image from the page's first resource id, a
 * PageOverlay, and a ProgressDot colored from its second id. Each page fades with its distance
 * from the live scroll position, with alpha running from spacing up to 1. When the page being
 * composed is the current page, it stores its image id in the shared selectedPage state. One
 * specific image also gets a second image laid over its top.
 */
package app.ui.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.components.PageOverlay
import app.components.ProgressDot
import app.util.dpToPx
import app.util.isTablet
import kotlin.math.absoluteValue

class PagerItemContent(
    private val pagerState: PagerState,
    private val spacing: Float,
    private val pages: List<Pair<Int, Int>>,
    private val selectedPage: MutableState<Int>
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, item: Int) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Distance in pages from the live scroll position; with currentPage 2, offset
                    // fraction 0.3 and item 3 it is |2 - 3 + 0.3| = 0.7.
                    val pageOffset = ((pagerState.currentPage - item) + pagerState
                        .currentPageOffsetFraction).absoluteValue
                    // Opaque at distance 0, falling linearly to spacing at distance 1 or more;
                    // with spacing 0.5, the 0.7 example gives 0.5 + 0.5 * 0.3 = 0.65.
                    alpha = lerp(
                        start = spacing,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                }
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // pages is indexed directly by item, so it needs at least as many entries as the
                // pager has pages.
                val folderGetter = pages[item]
                // Only the current page writes its image id, so readers of selectedPage see the
                // image now shown.
                if (item == pagerState.currentPage) {
                    selectedPage.value = folderGetter.first
                }

                Image(
                    painter = painterResource(folderGetter.first),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                PageOverlay(modifier = Modifier)

                ProgressDot(activeColorResId = folderGetter.second)

                // Only this one image resource gets the extra image, top-centered 55 dp down,
                // capped at 410 dp wide on tablets.
                if (folderGetter.first == 2131230899) {
                    val overlayPainter = painterResource(2131230905)
                    val alignedModifier = Modifier.align(Alignment.TopCenter)
                    dpToPx(55f)
                    Image(
                        painter = overlayPainter,
                        contentDescription = "",
                        modifier = alignedModifier
                            .padding(top = 55.dp)
                            .width(if (isTablet()) 410.dp else Dp.Infinity)
                    )
                }
            }
        }
    }
}
