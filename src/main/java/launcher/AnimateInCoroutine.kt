package launcher

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Animates to 1 over 500 ms, starting after 100 ms.
 */
internal suspend fun animateInCoroutine(containerAlpha: Animatable<Float, AnimationVector1D>) {
    containerAlpha.animateTo(
        1f, animationSpec = tween(durationMillis = 500, delayMillis = 100))
}
