/*
 * Runs as a coroutine body that collects a flow of press offsets built by o_2.I over
 * ClickStateLambda case 1. Each value goes to a p_2 collector given the scope, both animatables,
 * density and the state. label 0 starts collecting, 1 finishes after a resume, and any other value
 * throws.
 */
package app.feedback

import d10.q_2
import app.scene.state.p_2
import h40.f0_2
import kotlin.jvm.internal.o_2

class FlowCollectCoroutine(
    val state: ClickFeedbackState,
    val xAnimatable: v.e_2,
    val density: l2.b_2,
    val yAnimatable: v.e_2,
    completion: h10.a_2?
) : j10.i_2(2, completion), (Any?, Any?) -> Any? {

    var scope: Any? = null
    var label: Int = 0

    /**
     * The launch value is kept as scope because the body reads it at label 0.
     */
    override fun create(value: Any?, completion: h10.a_2): h10.a_2 {
        val coroutine = FlowCollectCoroutine(state, xAnimatable, density, yAnimatable, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as f0_2, p2 as h10.a_2) as FlowCollectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = i10.a_2.COROUTINE_SUSPENDED
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            q_2.b(result)
        } else {
            q_2.b(result)
            val coroutineScope = scope as f0_2
            // collects the press offset as it changes
            val offsets = o_2.I(ClickStateLambda(state, 1))
            val collector = p_2(coroutineScope, xAnimatable, density, yAnimatable, state, 4)
            // label is set before collecting, so a resume after suspension finishes instead of
            // starting again.
            label = 1
            if (offsets.b(collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
