/*
 * Animates the Animatable's float toward 180 while state.expanded is true and toward 0 otherwise,
 * over a 100 ms linear tween.
 */
package app.sylerel.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

class ExpandArrowAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val state: SyleRelState,
) {
    suspend fun run() {
        // The flag is read once per call, so run must be called again after every toggle.
        animatable.animateTo(
            targetValue = if (state.expanded.value) 180f else 0f,
            animationSpec = tween(
                durationMillis = 100,
                easing = LinearEasing,
            ),
        )
    }
}
