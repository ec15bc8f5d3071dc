/*
 * Animates the float to 0 with linear easing over 300 milliseconds, suspending the caller until it
 * finishes.
 */
package app.letter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun resetAlpha(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0F, tween(300, easing = LinearEasing))
}
