package app.intro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.LinearEasing

internal class FadeOutAnimation(private val animatable: Animatable<Float, *>) {
    suspend operator fun invoke() {
        // Suspends until the value reaches 0, over 300 ms with linear easing.
        animatable.animateTo(0f, TweenSpec(durationMillis = 300, easing = LinearEasing))
    }
}
