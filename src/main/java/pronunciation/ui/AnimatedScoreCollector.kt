/*
 * Animates a score to each value a flow emits, restarting from zero when the target differs from
 * the last finished value.
 */
package pronunciation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AnimatedScoreCollector(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val current: MutableState<Float>,
    private val target: MutableState<Float>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are not numbers throw ClassCastException.
        animateTo((value as Number).toFloat())
    }

    suspend fun animateTo(value: Float) {
        animatable.snapTo(current.value)
        // For example, current 50 and target 80 snap to 50, then to 0, then tween up to 80.
        if (target.value != current.value) {
            animatable.snapTo(0f)
        }
        // Runs 2000 ms after a 200 ms delay.
        animatable.animateTo(value, tween(2000, 200))
        // The target is recorded as finished only after the animation completes.
        current.value = target.value
    }
}
