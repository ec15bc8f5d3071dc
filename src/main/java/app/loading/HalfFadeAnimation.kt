/*
 * Brings an indexed element to full alpha and then settles it at half alpha, with per-index delays
 * that stagger the elements.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun HalfFadeAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    index: Int
) {
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = index * 80 + 900
        )
    )
    delay(300)
    // Ending at 0.5 instead of 0 leaves the element dimmed but still visible, and index 1 waits
    // 1*50+500 = 550 ms before this tween starts.
    animatable.animateTo(
        targetValue = 0.5f,
        animationSpec = tween(
            durationMillis = 150,
            delayMillis = index * 50 + 500
        )
    )
}
