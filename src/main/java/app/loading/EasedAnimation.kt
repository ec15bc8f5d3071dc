/*
 * Fades a title's opacity up to 1 over 1200 ms and back down to 0 over 450 ms, and each tween
 * starts only after its own 250 ms delay.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import kotlinx.coroutines.delay

suspend fun EasedAnimation(animatableTitleOpacity: Animatable<Float, AnimationVector1D>) {
    animatableTitleOpacity.animateTo(
        targetValue = 1f,
        animationSpec = TweenSpec(
            durationMillis = 1200,
            delay = 250,
            easing = FastOutSlowInEasing
        )
    )
    // With the second tween's 250 ms delay, the title stays fully visible for about 550 ms before
    // it starts to fade out.
    delay(300)
    animatableTitleOpacity.animateTo(
        targetValue = 0f,
        animationSpec = TweenSpec(
            durationMillis = 450,
            delay = 250,
            easing = FastOutSlowInEasing
        )
    )
}
