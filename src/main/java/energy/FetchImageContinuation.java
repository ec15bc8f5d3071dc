package energy;

import app.shared.MultiTypeHolder;

public final class FetchImageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MultiTypeHolder holder;
    public int label;
    public Object result;
    public FetchImageContinuation(MultiTypeHolder holder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes loadAllStatuses continue from label instead of restarting the fetch.
        this.label |= Integer.MIN_VALUE;
        return holder.loadAllStatuses(null, this);
    }
}
