/*
 * Serves as a two-argument effect block. invoke receives a CoroutineScope and a continuation,
 * builds a fresh copy holding that scope, and runs it at once.
 */
package app.switcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Effect body: launches the switch animation of [viewModel] towards [index] in the given scope.
class ScopedLaunchContinuation(
    val viewModel: MultiSelectorState,
    val index: Int,
    completion: Continuation<Any?>?
) : (Any?, Any?) -> Any? {

    // Coroutine scope handed over by create().
    var scope: Any? = null

    fun create(value: Any?, completion: Continuation<Any?>?): ScopedLaunchContinuation {
        val continuation = ScopedLaunchContinuation(viewModel, index, completion)
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<Any?>?) as ScopedLaunchContinuation).invokeSuspend(Unit)

    fun invokeSuspend(result: Any?): Any? {
        (result as? Result<*>)?.getOrThrow()
        // scope is null unless create set it, so this cast fails on an instance not made through
        // create.
        val coroutineScope = scope as CoroutineScope
        // Only launches SwitchAnimationCoroutine for the captured state and index. It returns Unit
        // without waiting for the animation.
        coroutineScope.launch { SwitchAnimationCoroutine(viewModel, index)() }
        return Unit
    }
}
