/*
 * Moves an indexed element's offset to 0 and holds it there, then moves it to -30 times its index,
 * with both tweens staggered by index.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun OffsetAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    index: Int
) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = index * 80 + 400
        )
    )
    delay(300)
    // Index 0 ends back at 0 and index 3 ends at -90, and the tween for index 3 waits 3*50+300 =
    // 450 ms before it starts.
    animatable.animateTo(
        targetValue = (index * -30).toFloat(),
        animationSpec = tween(
            durationMillis = 350,
            delayMillis = index * 50 + 300
        )
    )
}
