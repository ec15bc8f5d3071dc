/*
 * Suspension record for VipSyncer.syncVipProducts, with slots for an input value, a Result
 * request, the resumed result, a label and a saved syncer reference.
 */
package sync;

import app.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncJobContinuation extends ContinuationImpl {
    public Object input;
    public Result request;
    public Object result;
    public int label;
    public final VipSyncer owner;
    public VipSyncer state;

    public SyncJobContinuation(VipSyncer vipSyncer, Continuation continuation) {
        super(continuation);
        this.owner = vipSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit before syncVipProducts is re-entered marks this as a resumption of
        // the paused call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncVipProducts(this);
    }
}
