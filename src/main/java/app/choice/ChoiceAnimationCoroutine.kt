/*
 * Runs two suspending animations in order on the same Animatable, and each one ends at 1.
 */
package app.choice

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import app.ui.layout.DispatchingLambda

suspend fun animateChoice(animatable: Animatable<Float, *>, choice: ChoiceOption) {
  animatable.animateTo(1f, tween(500, easing = LinearOutSlowInEasing))

  // Starts only after the tween finishes, and its keyframes come from DispatchingLambda given the
  // choice and 20.
  animatable.animateTo(1f, keyframes<Float> { DispatchingLambda(choice, 20).invoke(this) })
}
