/*
 * Grows an indexed element's scale to 1.3 over 300 ms after a delay of index*80+400 ms, which is
 * 480 ms for index 1, and leaves the scale there.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun ScaleAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    index: Int
) {
    animatable.animateTo(
        targetValue = 1.3f,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = index * 80 + 400
        )
    )
}
