/*
 * Animates the value up to 32 and back to 0, taking 300 ms for each leg and about 600 ms in all.
 */
package app.quiz3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(32f, tween<Float>(durationMillis = 300))
    animatable.animateTo(0f, tween<Float>(durationMillis = 300))
}
