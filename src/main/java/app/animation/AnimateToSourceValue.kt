/*
 * Tweens the shared offset over 250 ms to the scale value carried by the given WordState.
 */
package app.animation

import androidx.compose.animation.core.tween
import app.audio.ui.WordState

suspend fun AnimateToSourceValue(
    state: FeedbackAnimationState,
    source: WordState
) {
    state.offsetAnimatable.animateTo(
        targetValue = source.scale,
        animationSpec = tween(250)
    )
}
