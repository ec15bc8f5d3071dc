/*
 * Animates the value to 0 in a 500 ms tween after a fixed 600 ms delay, so it ends about 1100 ms
 * after the call.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun FadeOutAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 500, delayMillis = 600),
    )
}
