/*
 * Resume state for AnswerFlowCollector.emit. On resume it saves the value, flags label, and calls
 * emit again with null and itself.
 */
package gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {

    public AnswerFlowCollector callback;
    public final AnswerFlowCollector owner;
    public Object result;
    public int label;

    public SuspendContinuation(AnswerFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its other bits, for emit to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
