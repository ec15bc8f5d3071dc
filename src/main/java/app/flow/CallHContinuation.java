package app.flow;

import app.userstatus.AllStatusesListModelNetwork;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.Iterator;

public final class CallHContinuation extends ContinuationImpl {
    /** Holds the incoming resume value of the suspended call site. */
    public Object result;
    /** State-machine label; the sign bit marks a resumed call. */
    public int label;
    /** The receiver of the enclosing suspend function at the time of the call site. */
    public final StatusSync outer;
    /**
     * Receiver, statuses and a live Iterator are kept across suspension; invokeSuspend leaves them
     * untouched.
     */
    public StatusSync statusSync;
    public AllStatusesListModelNetwork statuses;
    public Iterator iterator;
    public CallHContinuation(StatusSync receiver, Continuation completion) { super(completion); outer = receiver; }
    /**
     * Result and flag must be set before saveStatuses receives this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the saved label bits, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return outer.saveStatuses(null, this);
    }
}
