/*
 * Holds the paused state of refreshTokens. The result field takes the resumed value, label holds
 * the step, and owner is the handler called back into.
 */
package app.auth2;

// Continuation for the suspending AuthenticatorHandler.refreshTokens call.
public final class UserAgentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthenticatorHandler next;
    public Object result;
    public int label;

    public final AuthenticatorHandler owner;

    public UserAgentContinuation(AuthenticatorHandler handler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the step bits, then re-enters refreshTokens with this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshTokens(this);
    }
}
