package app.layout2

import androidx.compose.animation.core.tween
import l2.b_2

private class AnimateSizeCoroutine(
    private val content: SubjectState,
    private val density: b_2,
    private val expanded: Boolean,
) {
    suspend fun run() {
        // The target is 56 when expanded and 70 otherwise, passed through density, over 250 ms.
        content.height.animateTo(
            if (expanded) density.w(56) else density.w(70),
            tween(250)
        )
    }
}
