package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    // Result storage for continuation state management.
    public TheoryItemLoader owner;
    public final TheoryItemLoader target;
    public Object result;
    public int state;

    public ProcessContinuation(TheoryItemLoader target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    /**
     * Handles the resumption of the suspended coroutine, updating the result and propagating the state.
     *
     * @param result the return value from the suspension point.
     * @return the result of the resumed coroutine execution.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadTheoryItems continues with this object and its
        // state. The result is stored first so it is visible on re-entry.
        this.state |= Integer.MIN_VALUE;
        return target.loadTheoryItems(this);
    }
}
