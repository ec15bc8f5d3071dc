/*
 * Given the current thumb offset, finds the step fraction whose track position lies closest to it.
 * It then animates the slider there on the given scope, or finishes at once when no move is
 * needed.
 */
package app.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs

class SnapToNearestStepLambda(
    private val valueState: MutableState<Float>,
    private val steps: List<Float>,
    private val startRef: FloatRef,
    private val endRef: FloatRef,
    private val scope: CoroutineScope,
    private val scrollState: SliderState,
    private val onEnd: Function0<Unit>?
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        val value = valueState.value
        val start = startRef.element
        val end = endRef.element
        // Ближайшая к текущему положению отметка шага
        var nearest: Float? = steps.firstOrNull<Float>()
        // Steps are fractions of the track. With start 10, end 290 and steps 0, 0.5 and 1, an
        // offset of 170 is 160, 20 and 120 away from them, so 0.5 wins with target 150.
        var resolution: Float? = if (nearest != null) abs(lerp(start, end, nearest) - value) else null
        for (step in steps.drop(1)) {
            val distance = abs(lerp(start, end, step) - value)
            // The strict less-than keeps the earlier step when two are equally close.
            if (resolution == null || distance.compareTo(resolution) < 0) {
                nearest = step
                resolution = distance
            }
        }
        // With no steps the target equals the current offset, so nothing animates.
        val targetValue = if (nearest != null) lerp(start, end, nearest) else value
        if (value != targetValue) {
            // delta becomes the animation's starting velocity, and onEnd runs only after the
            // animation's drag finishes.
            val routine = AnimateToStepRoutine(this.scrollState, value, targetValue, delta, this.onEnd)
            scope.launch { routine.run(this) }
        } else if (!scrollState.isDragging.value) {
            this.onEnd?.invoke()
        }
    }
}
