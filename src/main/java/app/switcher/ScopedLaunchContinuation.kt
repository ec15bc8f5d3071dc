package app.switcher

import d10.q_2
import h40.f0_2

// Effect body: launches the switch animation of [viewModel] towards [index] in the given scope.
class ScopedLaunchContinuation(
    val viewModel: SwitcherState,
    val index: Int,
    completion: h10.a_2?
) : j10.i_2(2, completion), (Any?, Any?) -> Any? {

    // Coroutine scope handed over by create().
    var scope: Any? = null

    override fun create(value: Any?, completion: h10.a_2): h10.a_2 {
        val continuation = ScopedLaunchContinuation(viewModel, index, completion)
        continuation.scope = value
        return continuation
    }

    /**
     * A fresh instance is built on every call, so the receiver's own scope stays null; only the
     * copy from create() runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as f0_2, p2 as h10.a_2) as ScopedLaunchContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        q_2.b(result)
        val coroutineScope = scope as f0_2
        // The animation is launched in the scope and not awaited; Unit returns right after the
        // launch call.
        la.g_2.j0(coroutineScope, null, 0, SwitchAnimationCoroutine(viewModel, index, null), 3)
        return Unit
    }
}
