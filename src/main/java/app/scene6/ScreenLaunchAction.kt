/*
 * Zero-argument callback that starts a pager-scrolling coroutine in the given scope. Quiz 0 and 1
 * move one page forward or back with the local tween blocks. Quiz 2 delegates to
 * ScrollToPreviousItem, and any other value delegates to ScrollToNextItem.
 */
package app.scene6

import app.dialogue.ui.ScrollToNextItem
import app.dialogue.ui.ScrollToPreviousItem
import androidx.compose.foundation.pager.PagerState
import app.support.interop.ComposeSupport
import kotlinx.coroutines.CoroutineScope

class ScreenLaunchAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    val quiz: Int
) : Function0<Unit> {
    /**
     * Each call launches a new coroutine without waiting for earlier ones, so rapid calls can
     * start overlapping scroll animations.
     */
    fun launchCoroutine() {
        when (quiz) {
            0 -> {
                ComposeSupport.startCoroutineWithContext(
                    scope,
                    block = PagerScrollNextCoroutine(pagerState)
                )
            }
            1 -> {
                ComposeSupport.startCoroutineWithContext(
                    scope,
                    block = PagerScrollPrevCoroutine(pagerState)
                )
            }
            2 -> {
                ComposeSupport.startCoroutineWithContext(
                    scope,
                    block = { ScrollToPreviousItem(pagerState)() }
                )
            }
            else -> {
                ComposeSupport.startCoroutineWithContext(
                    scope,
                    block = { ScrollToNextItem(pagerState)() }
                )
            }
        }
    }

    override fun invoke() {
        launchCoroutine()
    }
}
