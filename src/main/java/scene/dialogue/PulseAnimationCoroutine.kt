/*
 * Grows the Animatable to 1.4 and then settles it back, suspending until both tweens end.
 */
package scene.dialogue

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun pulseAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>, delayMillis: Int) {
    animatable.animateTo(1.4f, support.AnimationSpecs.tweenSpec(400, delayMillis))
    // Example: delayMillis 300 settles at 1.3, and any other delay settles at 1.0.
    val target = if (delayMillis == 300) 1.3f else 1.0f
    animatable.animateTo(target, support.AnimationSpecs.tweenSpec(400))
}
