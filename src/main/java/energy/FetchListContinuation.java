/*
 * Continuation for MultiTypeHolder.loadStatusItems. Each resume stores the delivered result in
 * result, marks label, and calls loadStatusItems again with this same frame, so the saved label
 * decides where execution picks up.
 */
package energy;

import app.shared.MultiTypeHolder;

public final class FetchListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MultiTypeHolder holder;
    public Object result;
    public int label;
    public FetchListContinuation(MultiTypeHolder holder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes loadStatusItems continue from label, not restart.
        this.label |= Integer.MIN_VALUE;
        return holder.loadStatusItems(this);
    }
}
