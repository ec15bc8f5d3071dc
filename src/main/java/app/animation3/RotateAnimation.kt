/*
 * Animates a float rotation as a suspend lambda: 180 when the shared expanded flag is true, 0
 * otherwise, over 100 ms with the standard easing. The scope argument is not used.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.animation.Easings
import kotlinx.coroutines.CoroutineScope

class RotateAnimation(
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val expandedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // The flag is read once per call, so a later flip needs another invocation. Starting
        // animateTo on the same Animatable interrupts any animation still running.
        rotation.animateTo(
            targetValue = if (expandedState.value) 180f else 0f,
            animationSpec = tween(durationMillis = 100, easing = Easings.Standard)
        )
    }
}
