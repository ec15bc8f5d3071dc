/*
 * Writes the value from onValueChange(threshold) into valueState. It skips changes that are too
 * small, and it skips updates while the current value lies outside bounds.
 */
package app.slider

import androidx.compose.runtime.MutableState
import kotlin.math.abs

class SnapValueAction(
    private val range: ClosedFloatingPointRange<Float>,
    private val onValueChange: (Float) -> Float,
    private val threshold: Float,
    private val valueState: MutableState<Float>,
    private val bounds: ClosedFloatingPointRange<Float>
) : Function0<Unit> {
    override fun invoke() {
        // The dead band is a thousandth of the range: 0..100 gives 0.1, so a change of 0.05 is
        // dropped.
        val step = (range.endInclusive - range.start) / 1000
        val newValue = onValueChange(threshold)
        val distance = abs(newValue - valueState.value)
        if (distance > step && valueState.value in bounds) {
            valueState.value = newValue
        }
    }
}
