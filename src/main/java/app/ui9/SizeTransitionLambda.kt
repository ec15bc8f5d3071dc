package app.ui9

import functions.TriFunction
import layout.Measurable
import layout.MeasureScope
import motion.Transition
import sizes.SizePacking
import unit.Constraints
import unit.IntSize

/**
 * Layout lambda that measures the content and reports a zero size during lookahead
 * when the predicate rejects the transition's current value
 */
class SizeTransitionLambda(
    val predicate: Function1<Any?, Any?>,
    val transition: Transition
) : TriFunction {

    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? {
        val measureScope = scope as MeasureScope
        val placeable = (measurable as Measurable).measure((constraints as Constraints).value)
        val size: Long
        // Outside lookahead the measured size is always reported, so only the lookahead pass can
        // report zero.
        if (measureScope.isLookahead()) {
            val currentValue = transition.currentValue()
            // The predicate must return a Boolean, or the cast throws.
            if (!(predicate.invoke(currentValue) as Boolean)) {
                size = 0L
            } else {
                size = SizePacking.pack(placeable.width, placeable.height)
            }
        } else {
            size = SizePacking.pack(placeable.width, placeable.height)
        }
        // Width is the high 32 bits of the packed size; a rejected value lays out as 0 by 0.
        return MeasureScope.layout(measureScope, (size shr 32).toInt(), IntSize.heightOf(size), PlacementLambda(1, placeable))
    }
}
