package energy;

import app.shared.MultiTypeHolder;

public final class FetchWithRangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MultiTypeHolder holder;
    public Object result;
    public int label;
    public FetchWithRangeContinuation(MultiTypeHolder holder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes updateStatus continue from label instead of restarting the fetch.
        label |= Integer.MIN_VALUE;
        return holder.updateStatus(null, null, this);
    }
}
