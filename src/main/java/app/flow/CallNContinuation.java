package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CallNContinuation extends ContinuationImpl {
    /** Holds the incoming resume value of the suspended call site. */
    public Object result;
    /** State-machine label; the sign bit marks a resumed call. */
    public int label;
    /** The receiver of the enclosing suspend function at the time of the call site. */
    public final StatusSync outer;
    /**
     * The state is kept across suspension; invokeSuspend never touches it.
     */
    public Object state;
    public CallNContinuation(StatusSync receiver, Continuation completion) { super(completion); outer = receiver; }
    /**
     * Result and flag must be set before fetchAndSaveStatuses receives this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the saved label bits, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return outer.fetchAndSaveStatuses(this);
    }
}
