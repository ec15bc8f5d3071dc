package app.choice

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import app.anim.AnimationSpecs
import app.ui.layout.DispatchingLambda

suspend fun animateChoice(animatable: Animatable<Float, *>, choice: ChoiceOption) {
  animatable.animateTo(1f, AnimationSpecs.tween(500, easing = LinearOutSlowInEasing))

  // Starts only after the tween ends, because animateTo suspends until done.
  animatable.animateTo(1f, AnimationSpecs.keyframes(DispatchingLambda(choice, 20)))
}
