/*
 * Animates an alpha Animatable back to fully opaque, packaged as a suspend function value that
 * takes a coroutine scope.
 */
package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import animation.animationSpecFor
import kotlinx.coroutines.CoroutineScope
import motion.MotionTokens

class AlphaResetAction(
    val alpha: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends the caller until alpha reaches 1f, and starting it interrupts any animation
        // already running on alpha.
        this.alpha.animateTo(targetValue = 1f, animationSpec = animationSpecFor(MotionTokens.standard))
    }
}
