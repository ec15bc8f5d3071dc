/*
 * Suspending block that animates the pager one page forward from its current page, with zero page
 * offset and tweenSpec(500).
 */
package app.scene6

import androidx.compose.foundation.pager.PagerState
import support.AnimationSpecs
import kotlinx.coroutines.CoroutineScope

class PagerScrollNextCoroutine(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val next = pagerState.currentPage + 1
        pagerState.animateScrollToPage(next, 0f, AnimationSpecs.tweenSpec(500))
    }
}
