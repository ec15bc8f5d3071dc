/*
 * Fades one indexed element in to 1 and back out to 0, and staggers both tweens by index so that
 * later elements start later.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun FadeInOutAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    index: Int
) {
    // Index 2 waits 2*80+400 = 560 ms before it fades in, and its fade-out tween then waits
    // 2*50+400 = 500 ms.
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = index * 80 + 400
        )
    )
    delay(300)
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 350,
            delayMillis = index * 50 + 400
        )
    )
}
