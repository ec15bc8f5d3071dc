package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

public final class CallJContinuation extends ContinuationImpl {
    /** Holds the incoming resume value of the suspended call site. */
    public Object result;
    /** State-machine label; the sign bit marks a resumed call. */
    public int label;
    /** The receiver of the enclosing suspend function at the time of the call site. */
    public final StatusSync outer;
    /**
     * Receiver and the items list are kept across suspension; invokeSuspend never touches them.
     */
    public StatusSync statusSync;
    public List items;
    public CallJContinuation(StatusSync receiver, Continuation completion) { super(completion); outer = receiver; }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the saved label bits, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return outer.refreshStatusList(this);
    }
}
