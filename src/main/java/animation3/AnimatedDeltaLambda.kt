/*
 * Counts down a shared FloatRef: each call subtracts the numeric argument and reports the new
 * value, so 100 minus 30 reports 70.
 */
package animation3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnimatedDeltaLambda(private val animatedValue: Ref.FloatRef, private val callback: Function1<Float, Unit>, private val index: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        val delta = (p1 as Number).toFloat()
        animatedValue.element -= delta
        callback.invoke(animatedValue.element)
        return Unit
    }
}
