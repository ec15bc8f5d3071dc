/*
 * Tweens the given progress animatable back to 0 over 250 ms, suspending until the animation ends.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun AnimateToZeroProgress(animatable: Animatable<Float, AnimationVector1D>){
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(250)
    )
}
