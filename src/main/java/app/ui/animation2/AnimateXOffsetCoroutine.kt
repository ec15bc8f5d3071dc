/*
 * Tweens the Animatable to the target's x over 350 ms and suspends while it runs; the target must
 * be a ChapterCompletionStatus or the cast throws.
 */
package app.ui.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AnimateXOffsetCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: OffsetTarget
) {
    suspend fun run() {
        animatable.animateTo(
            targetValue = (target as ChapterCompletionStatus).x,
            animationSpec = tween(
                durationMillis = 350,
            ),
        )
    }
}
