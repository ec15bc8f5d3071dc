/*
 * Suspends while animating to 1.0 with AnimationSpec2(400, 480, standard easing).
 */
package scene.dialogue

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun fadeInCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1.0f, animation.AnimationSpec2(400, 480, animation.Easings.standard))
}
