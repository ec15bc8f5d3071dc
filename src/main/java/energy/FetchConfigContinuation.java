/*
 * Continuation for MultiTypeHolder.loadUserStatus. Each resume stores the delivered result in
 * result, marks label, and calls loadUserStatus again with this same frame, so the saved label
 * decides where execution picks up.
 */
package energy;

import app.shared.MultiTypeHolder;

public final class FetchConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MultiTypeHolder holder;
    public int label;
    public Object result;
    public FetchConfigContinuation(MultiTypeHolder holder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes loadUserStatus continue from label, not restart.
        this.label |= Integer.MIN_VALUE;
        return holder.loadUserStatus(this);
    }
}
