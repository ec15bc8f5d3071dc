/*
 * Tweens the Animatable back to 0 over 350 ms, suspending until the animation ends or is
 * interrupted.
 */
package app.ui.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class ResetAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 350,
            )
        )
    }
}
