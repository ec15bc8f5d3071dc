package app.billing3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GatewayContinuation extends ContinuationImpl {
    public final BillingController outer;
    public int label;
    public BillingController owner;
    public Object result;

    public GatewayContinuation(BillingController billingController, Continuation continuation) {
        super(continuation);
        this.outer = billingController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label tells queryProductDetails that this is a resume of this frame, not a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryProductDetails(null, this);
    }
}
