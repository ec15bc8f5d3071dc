package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/**
 * A float tween of durationMillis that starts after delayMillis, with the given easing.
 */
fun AnimationSpec2(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<Float> =
    tween(durationMillis = durationMillis, delayMillis = delayMillis, easing = easing)
