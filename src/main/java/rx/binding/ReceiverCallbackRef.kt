/*
 * Bound function reference on an AuthSession that serves as an Rx callback. It reports itself as
 * onNext for kind 0 and as onError for any other kind, and invoke always returns Unit.
 */
package rx.binding

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.channels.trySendBlocking
import network.auth.AuthSession

class ReceiverCallbackRef(
    session: AuthSession,
    val kind: Int,
) : FunctionReference(1, session), Function1<Any?, Any?> {

    override fun getName(): String =
        if (kind == 0) "onNext" else "onError"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(AuthSession::class.java)

    override fun getSignature(): String =
        if (kind == 0) "onNext(Ljava/lang/Object;)V" else "onError(Ljava/lang/Throwable;)V"

    override fun invoke(p1: Any?): Any? {
        val session = receiver as AuthSession
        when (kind) {
            // trySendBlocking can block the calling thread until the store accepts the value.
            0 -> session.store.trySendBlocking(p1)
            else -> {
                // Closing the store with the error ends it, and then the listener's subscription
                // is released.
                session.store.close(p1 as Throwable)
                session.listener?.subscription?.dispose()
            }
        }
        return Unit
    }
}
