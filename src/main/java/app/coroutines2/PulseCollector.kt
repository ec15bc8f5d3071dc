/*
 * Turns each false value from a boolean flow into a pulse on the given Animatable; true values do
 * nothing.
 */
package app.coroutines2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.flow.FlowCollector

class PulseCollector(
    private val state : Animatable<Float, AnimationVector1D>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = pulse(value)

    suspend fun pulse(it: Boolean) {
        if (!it) {
            // Scales up to 1.2 in 500 ms, then back to 1 in 300 ms.
            state.animateTo(1.2f, tween(500))
            state.animateTo(1f, tween(300))
        }
    }
}
