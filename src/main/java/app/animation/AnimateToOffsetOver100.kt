/*
 * Tweens the shared offset to a caller-given target over a short 100 ms.
 */
package app.animation

import androidx.compose.animation.core.tween

suspend fun AnimateToOffsetOver100(
    state: FeedbackAnimationState,
    targetOffset: Float
) {
    state.offsetAnimatable.animateTo(
        targetValue = targetOffset,
        animationSpec = tween(100)
    )
}
