/*
 * Animates the value to 500 over 1200 ms, after a 1000 ms delay, with decelerating easing.
 */
package app.choice

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

suspend fun fadeChoice(animatable: Animatable<Float, *>) {
  animatable.animateTo(500f, TweenSpec(1200, 1000, LinearOutSlowInEasing))
}
