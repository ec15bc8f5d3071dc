/*
 * Animates the value to 0 in a 500 ms tween that starts after delayMillis, suspending until it
 * ends or is cancelled.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun FadeInAnimation(animatable: Animatable<Float, AnimationVector1D>, delayMillis: Int) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 500, delayMillis = delayMillis),
    )
}
