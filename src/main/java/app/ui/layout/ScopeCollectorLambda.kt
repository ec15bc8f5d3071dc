/*
 * Runs `owner.handler` as a two-state suspend lambda keyed by `label`. At label 0 it calls the
 * handler with the owner and itself as continuation. At label 1 it is being resumed after that
 * call suspended, and it simply returns `Unit`; any other label throws.
 */
package app.ui.layout

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScopeCollectorLambda(@JvmField val scope: TransitionPhase, completion: Continuation<*>?) :
    j10.i_2(2, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } else {
                // Both branches pass `result` to `d10.q_2.b` before going further.
                d10.q_2.b(result)
            }
        } else {
            d10.q_2.b(result)
            val owner = scope
            val handler = owner.handler
            // `label` is set to 1 before the call, so a later resume reaches the label 1 branch.
            this.label = 1
            if (handler.invoke(owner, this) === suspended) {
                return suspended
            }
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopeCollectorLambda(scope, completion) as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance through `create`, so `label` is never shared between
        // calls, and `p1` is discarded.
        return (create(p1, p2 as Continuation<*>) as ScopeCollectorLambda).invokeSuspend(Unit)
    }
}
