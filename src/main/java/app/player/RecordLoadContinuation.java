/*
 * Holds the suspended state of StateCollector.handleState: its label, last result and the state
 * and savedCollector locals, so the call can resume where it stopped.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RecordLoadContinuation extends ContinuationImpl {
    public RecordState state;
    public int label;
    public final StateCollector collector;
    public Object result;
    public StateCollector savedCollector;

    public RecordLoadContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top label bit flags a resume. handleState then gets null as its first argument and
        // restores its inputs from this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleState(null, this);
    }
}
