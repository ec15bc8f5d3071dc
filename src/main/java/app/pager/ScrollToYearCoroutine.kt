/*
 * Animates a pager to the page of the first annual offer header and does nothing when there is
 * none.
 */
package app.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import app.config2.PaywallOffer

class ScrollToYearCoroutine(private val timelineState: PagerViewModel, private val scrollState: PagerState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first header whose offer is ANNUAL counts; later ones are ignored.
        val yearHeader = timelineState.headers.firstOrNull { it.offer == PaywallOffer.ANNUAL }
        if (yearHeader != null) {
            // The header's position in headers is used as the page index, e.g. headers [MONTHLY,
            // ANNUAL] scroll to page 1.
            val indexOf = timelineState.headers.indexOf(yearHeader)
            val animationSpec = tween<Float>(500)
            // Scrolls over 500 ms with no page offset.
            scrollState.animateScrollToPage(indexOf, 0f, animationSpec)
        }
    }
}
