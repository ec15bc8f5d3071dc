package app.flowstate

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.derivedStateOf
import app.quiz.ui.AppUtils

class CollectStateJob(
    private val state: PagerState,
    private val navigator: Animatable<Int, AnimationVector1D>
) {
    suspend fun run() {
        val currentPageIndex = derivedStateOf { state.count.value }
        val flow = AppUtils.toFlow(currentPageIndex)
        // Each new count value starts its own animateTo toward that page index.
        flow.collect { AppUtils.launchWithDefault { navigator.animateTo(it) } }
    }
}
