/*
 * Animates to 1 using a random delay and a random duration.
 */
package app.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlin.random.Random
import kotlin.random.nextInt

suspend fun fadeScreen(animatable: Animatable<Float, *>) {
  // Both IntRange bounds are inclusive, so each value falls in 100..600 ms, and the two are picked
  // independently.
  val delay = Random.Default.nextInt(IntRange(100, 600))
  val duration = Random.Default.nextInt(IntRange(100, 600))

  animatable.animateTo(1f, tween(durationMillis = duration, delayMillis = delay))
}
