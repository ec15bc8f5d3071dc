/*
 * Holds resume state for RetryAction.execute. When resumed, it records the result, sets the sign
 * bit of label and re-enters execute with null and itself.
 */
package app.sampling;

import app.retry.RetryAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final RetryAction owner;
    public Object result;
    public int label;

    public RetryContinuation(RetryAction retryAction, Continuation continuation) {
        super(continuation);
        this.owner = retryAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
