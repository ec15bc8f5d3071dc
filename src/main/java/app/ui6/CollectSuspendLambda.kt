/*
 * Collects a flow into a StateEffectHandler of kind 0: invoke builds a fresh copy that holds the
 * given scope, and invokeSuspend collects source's a with that scope until the flow ends.
 */
package app.ui6

import kotlinx.coroutines.CoroutineScope

class CollectSuspendLambda(
    val source: z.m_2,
    val owner: u_2,
) {
    var scope: Any? = null

    fun create(scope: Any?): CollectSuspendLambda {
        val lambda = CollectSuspendLambda(source, owner)
        lambda.scope = scope
        return lambda
    }

    suspend fun invoke(scope: Any?) {
        // Any argument that is not a CoroutineScope fails this cast.
        create(scope as CoroutineScope).invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val scope = this.scope as CoroutineScope
        val interactions = (this.source as z.n_2).a
        val collector = StateEffectHandler(owner, 0, scope)
        interactions.collect(collector)
    }
}
