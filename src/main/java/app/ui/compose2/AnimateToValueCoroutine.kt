/*
 * Suspending body that moves a Float Animatable to target. It snaps when the target is below the
 * current value and otherwise runs a 1000 ms tween.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AnimateToValueCoroutine(
    val target: Float,
    val animatable: Animatable<Float, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentValue = animatable.value
        // Moving backwards jumps straight to the target; moving forwards animates
        if (target < currentValue) {
            animatable.snapTo(target)
        } else {
            val animationSpec = tween<Float>(1000)
            animatable.animateTo(target, animationSpec)
        }
    }
}
