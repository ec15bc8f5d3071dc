/*
 * Zero-argument function reference bound to an AuthSession and named onComplete. Invoking it
 * closes the session store without a cause and disposes the listener's subscription when one
 * exists.
 */
package rx.binding

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import network.auth.AuthSession

class ReceiverCompletionRef(
    session: AuthSession
): FunctionReference(0, session), Function0<Unit> {

    override fun getName(): String = "onComplete"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        AuthSession::class.java
    )

    override fun getSignature(): String = "onComplete()V"
    override fun invoke() {
        val session = receiver as AuthSession
        session.store.close(null)
        session.listener?.subscription?.dispose()
    }
}
