/*
 * Coroutine frame for ResetAfterDelayCollector.resetAfterDelay. On resume it keeps the delivered
 * value in result, sets label's high bit to mark a resume, and calls resetAfterDelay again with
 * false and itself.
 */
package app.state;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final ResetAfterDelayCollector outer;
    public ResetAfterDelayCollector owner;
    public Object result;
    public int label;

    public StateContinuation(ResetAfterDelayCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return outer.resetAfterDelay(false, this);
    }
}
