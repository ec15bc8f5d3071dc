package support

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** Animation specs the dialogue and scene animations share. */
object AnimationSpecs {
    /** A tween of [durationMillis] that starts after [delayMillis]; Compose's default easing. */
    fun <T> tweenSpec(
        durationMillis: Int,
        delayMillis: Int = 0,
        easing: Easing = FastOutSlowInEasing,
    ): TweenSpec<T> = tween(durationMillis, delayMillis, easing)
}
