package sync;

import app.result.Result;
import h10.a_2;
import j10.c_2;

public final class SyncJobContinuation extends c_2 {
    public Object input;
    public Result request;
    public Object result;
    public int label;
    public final VipSyncer owner;
    public VipSyncer state;

    public SyncJobContinuation(VipSyncer vipSyncer, a_2 continuation) {
        super(continuation);
        this.owner = vipSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in the sign bit, then re-enters syncVipProducts with this
        // continuation holding the result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncVipProducts(this);
    }
}
