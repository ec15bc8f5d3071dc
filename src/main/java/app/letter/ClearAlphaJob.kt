/*
 * Suspends while animating the float linearly to 0 over 300 milliseconds, returning once the
 * target is reached.
 */
package app.letter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun clearAlpha(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0F, tween(300, easing = LinearEasing))
}
