/*
 * Handles each emitted AnswerResult by its enum ordinal and drives two Compose Animatables.
 * Ordinal 0 launches two endless pulses in scope, starting from wherever the values currently are.
 * Ordinals 1 and 2 first snap both values, and emit suspends until those snaps are done, then
 * launch one endless pulse. Any other ordinal is ignored.
 */
package gesture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnswerFlowCollector(
    private val scope: CoroutineScope,
    private val correctAnimatable: Animatable<Float, AnimationVector1D>,
    private val wrongAnimatable: Animatable<Float, AnimationVector1D>
) : FlowCollector<AnswerResult> {
    override suspend fun emit(value: AnswerResult) {
        val result = value
        // Branches go by declaration position, so reordering the AnswerResult constants changes
        // which branch runs.
        when (result.ordinal) {
            0 -> {
                scope.launch {
                    runScaleUpPulse(correctAnimatable)
                }
                scope.launch {
                    runScaleDownPulse(wrongAnimatable)
                }
            }
            1 -> {
                // Snap both values to their start positions before restarting the loop
                correctAnimatable.snapTo(210f)
                wrongAnimatable.snapTo(60f)
                scope.launch {
                    runRevealPulse(wrongAnimatable)
                }
            }
            2 -> {
                // snapTo stops any animation already running on that Animatable, so a pulse
                // started by an earlier emit ends here.
                wrongAnimatable.snapTo(230f)
                correctAnimatable.snapTo(60f)
                scope.launch {
                    runHidePulse(correctAnimatable)
                }
            }
            else -> {}
        }
    }
}
