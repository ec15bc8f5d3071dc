/*
 * Suspends while the animatable moves to 1 over 500 ms with fast-out-slow-in easing, starting from
 * whatever value it already holds.
 */
package app.effects2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

class FadeInEffect(private val animatable: Animatable<Float, *>) {
    suspend fun run() {
        animatable.animateTo(1f, tween(durationMillis = 500, easing = FastOutSlowInEasing))
    }
}
