/*
 * Animates back to 1.0 with a 400 tween and standard easing, suspending until done.
 */
package scene.dialogue

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun resetAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1.0f, support.AnimationSpecs.tweenSpec(400, easing = animation.Easings.standard))
}
