package app.intro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import v.c0_2

internal class FadeOutAnimation(private val animatable: Animatable<Float, *>) {
    suspend operator fun invoke() {
        // Suspends until the value reaches 0, over 300 ms with the c0_2.b easing.
        animatable.animateTo(0f, TweenSpec(durationMillis = 300, easing = c0_2.b))
    }
}
