package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CallEContinuation extends ContinuationImpl {
    /** Holds the incoming resume value of the suspended call site. */
    public Object result;
    /** State-machine label; the sign bit marks a resumed call. */
    public int label;
    /** The receiver of the enclosing suspend function at the time of the call site. */
    public final StatusSync outer;
    public CallEContinuation(StatusSync receiver, Continuation completion) { super(completion); outer = receiver; }
    /**
     * On resume, stores the value and flags the label before calling getStatusPreview with 0 and
     * this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the saved label bits, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return outer.getStatusPreview(0, this);
    }
}
