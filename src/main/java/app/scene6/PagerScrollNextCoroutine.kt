package app.scene6

import app.pager.PageScrollState
import app.uikit.AnimationSpecs
import kotlinx.coroutines.CoroutineScope

class PagerScrollNextCoroutine(
    private val pagerState: PageScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Targets currentPage + 1 at offset 0, animated with tweenSpec(500).
        val next = pagerState.currentPage + 1
        pagerState.animateToPage(next, 0f, AnimationSpecs.tweenSpec(500))
    }
}
