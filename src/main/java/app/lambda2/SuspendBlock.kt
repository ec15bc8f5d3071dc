package app.lambda2

import app.gestures.Runner
import app.input.ScopeHolder

class SuspendBlock(
    val block: () -> Unit
) : suspend (ScopeHolder) -> Unit {

    /**
     * block runs only when Runner calls the onTap handler, wrapped as InvokeCallback with id 0.
     */
    override suspend fun invoke(holder: ScopeHolder) {
        val innerLambda = InvokeCallback(block, 0)
        Runner.run(holder, onTap = innerLambda)
    }
}
