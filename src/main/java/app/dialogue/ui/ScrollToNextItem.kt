/*
 * Animates the pager one page forward over 400 ms, ending with the page fully aligned, with zero
 * offset.
 */
package app.dialogue.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

internal class ScrollToNextItem (private val listState: PagerState) {
    suspend operator fun invoke(): Unit = listState.animateScrollToPage(
        page = listState.currentPage + 1,
        pageOffsetFraction = 0f,
        animationSpec = tween(400)
    )
}
