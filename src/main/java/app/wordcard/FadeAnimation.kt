/*
 * Fades an Animatable between 0 and 1 over 200 ms: visible true animates to 0 after a 200 ms
 * delay, and false animates to 1 at once.
 */
package app.wordcard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

object FadeAnimation {

    suspend operator fun invoke(
        animatable: Animatable<Float, AnimationVector1D>,
        visible: Boolean,
    ) {
        animatable.animateTo(
            targetValue = if (visible) 0f else 1f,
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = if (visible) 200 else 0,
            ),
        )
    }
}
