/*
 * Performs a lazy layout pass for an x and y input. The input is shifted by a fixed offset, the
 * results are passed with timeMillis through AnimationSpecs constraints, and layout is run on the
 * measure scope with no alignment lines. Every kind takes the same path.
 */
package app.ui.actions

import animation.AnimationSpecs
import functions.TripleFunction
import lazylayout.LazyMeasureScope
import lazylayout.LazyMeasureScopeImpl
import measure.MeasureOutcome

public class TileFetcher(

    @JvmField public val source: LazyMeasureScope,
    @JvmField public val timeMillis: Long,
    @JvmField public val offsetX: Int,
    @JvmField public val offsetY: Int,
    @JvmField public val kind: Int,

) : TripleFunction {

    /**
     * Example: x = 10 with offsetX = 4 gives 14 before it goes to constrainWidth. The callback is
     * passed to layout unchanged, and the source must be a LazyMeasureScopeImpl or the cast
     * throws.
     */
    public fun fetchTile(x: Int, y: Int, callback: Function1<*, *>): MeasureOutcome {
        when (kind) {
            0 -> {
                val ix: Int = AnimationSpecs.constrainWidth(x + offsetX, timeMillis)
                val iy: Int = AnimationSpecs.constrainHeight(y + offsetY, timeMillis)
                val e: Map<Any?, Any?> = emptyMap()
                return (source as LazyMeasureScopeImpl).layout(ix, iy, e, callback)
            }
            1 -> {
                val ix: Int = AnimationSpecs.constrainWidth(x + offsetX, timeMillis)
                val iy: Int = AnimationSpecs.constrainHeight(y + offsetY, timeMillis)
                val e: Map<Any?, Any?> = emptyMap()
                return (source as LazyMeasureScopeImpl).layout(ix, iy, e, callback)
            }
            else -> {
                val ix: Int = AnimationSpecs.constrainWidth(x + offsetX, timeMillis)
                val iy: Int = AnimationSpecs.constrainHeight(y + offsetY, timeMillis)
                val e: Map<Any?, Any?> = emptyMap()
                return (source as LazyMeasureScopeImpl).layout(ix, iy, e, callback)
            }
        }
    }

    /**
     * The first two arguments must be numbers and are narrowed to Int. The third must be a
     * one-argument function.
     */
    override public fun call(p1: Any?, p2: Any?, p3: Any?): Any? = fetchTile((p1 as Number).toInt(), (p2 as Number).toInt(), p3 as Function1<*, *>)
}
