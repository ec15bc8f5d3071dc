/*
 * Runs as a coroutine body that animates animatable toward the y part of the packed startOffset,
 * converted by density.w0, with a spec from w6.i_2.P1 built from 180, 0 and c0_2.b. label 0 starts
 * the animation, 1 completes after a resume, and any other value throws IllegalStateException.
 */
package app.feedback

import d10.q_2
import h40.f0_2
import v.c0_2

class OffsetYAnimationCoroutine(
    val animatable: v.e_2,
    val density: l2.b_2,
    val startOffset: Long,
    completion: h10.a_2?
) : j10.i_2(2, completion), (Any?, Any?) -> Any? {

    var label: Int = 0

    override fun create(value: Any?, completion: h10.a_2): h10.a_2 {
        // The launch value is dropped, because the body needs only the captured animatable,
        // density and offset.
        return OffsetYAnimationCoroutine(animatable, density, startOffset, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as f0_2, p2 as h10.a_2) as OffsetYAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = i10.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            q_2.b(result)
        } else {
            q_2.b(result)
            // animate towards the y of startOffset, converted through density
            val y = d1.c_2.d(startOffset)
            val target = density.w0(y)
            val spec = w6.i_2.P1(180, 0, c0_2.b, 2)
            // label is set before animating, so a resume after suspension completes instead of
            // restarting.
            label = 1
            if (v.e_2.d(animatable, target, spec, null, this, 12) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
