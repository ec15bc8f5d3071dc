/*
 * Converts a slider value to a track offset, reading the bounds from startRef and endRef at each
 * call rather than at construction.
 */
package app.slider

import kotlin.jvm.internal.Ref.FloatRef

class ScaleToOffsetLambda(
    private val range: ClosedFloatingPointRange<Float>,
    private val startRef: FloatRef,
    private val endRef: FloatRef
) : Function1<Float, Float> {
    override fun invoke(value: Float): Float {
        return SliderModifierLambda.valueToPosition(value, startRef, endRef, this.range)
    }
}
