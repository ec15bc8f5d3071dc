/*
 * Suspends while the given Animatable slides to 0 over 350 ms with no delay; collectLoopCoroutine
 * uses it for the Y axis.
 */
package button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun fadeToZeroAltCoroutine(offsetAnimatable: Animatable<Float, AnimationVector1D>) {
    offsetAnimatable.animateTo(
        0f, animationSpec = tween(durationMillis = 350, delayMillis = 0))
}
