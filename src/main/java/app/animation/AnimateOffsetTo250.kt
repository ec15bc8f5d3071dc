/*
 * Tweens the shared offset over 250 ms to the start offset plus 4 dp, scaled by 0.8 while the
 * animating flag is set.
 */
package app.animation

import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.dp

suspend fun AnimateOffsetTo250(
    state: FeedbackAnimationState,
    scope: androidx.compose.ui.unit.Density
) {
    state.offsetAnimatable.animateTo(
        targetValue = if (state.isAnimating.value) {
            (state.startOffset + with(scope) { 4.dp.toPx() }) * 0.8f
        } else {
            state.startOffset + with(scope) { 4.dp.toPx() }
        },
        animationSpec = tween(250)
    )
}
