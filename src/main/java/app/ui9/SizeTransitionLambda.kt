package app.ui9

import functions.TriFunction
import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Width in the high 32 bits, height in the low ones. */
private fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/**
 * Layout lambda that measures the content and reports a zero size during lookahead
 * when the predicate rejects the transition's current value
 */
class SizeTransitionLambda(
    val predicate: Function1<Any?, Any?>,
    val transition: Transition<Any?>
) : TriFunction {

    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? {
        val measureScope = scope as MeasureScope
        val placeable = (measurable as Measurable).measure(constraints as Constraints)
        val size: Long
        // Outside lookahead the measured size is always reported, so only the lookahead pass can
        // report zero.
        if (measureScope.isLookingAhead) {
            val currentValue = transition.targetState
            // The predicate must return a Boolean, or the cast throws.
            if (!(predicate.invoke(currentValue) as Boolean)) {
                size = 0L
            } else {
                size = pack(placeable.width, placeable.height)
            }
        } else {
            size = pack(placeable.width, placeable.height)
        }
        // Width is the high 32 bits of the packed size; a rejected value lays out as 0 by 0.
        return measureScope.layout((size shr 32).toInt(), size.toInt(), emptyMap(), PlacementLambda(1, placeable))
    }
}
