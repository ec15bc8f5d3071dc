/*
 * Suspends while the wrapped float animatable tweens to 1 over 300 ms with default easing.
 */
package app.intro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec

internal class FadeInAnimation(private val animatable: Animatable<Float, *>) {
    suspend operator fun invoke() {
        animatable.animateTo(1f, TweenSpec(durationMillis = 300))
    }
}
