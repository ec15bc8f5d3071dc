package app.auth2;

// Continuation for the suspending AuthenticatorHandler.refreshTokens call.
public final class UserAgentContinuation extends j10.c_2 {
    public AuthenticatorHandler next;
    public Object result;
    public int label;

    public final AuthenticatorHandler owner;

    public UserAgentContinuation(AuthenticatorHandler handler, h10.a_2 continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before refreshTokens is re-entered with this same continuation
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshTokens(this);
    }
}
