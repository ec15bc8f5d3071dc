/*
 * Carries a suspended call of BillingController.launchBillingFlow as a coroutine frame. When
 * resumed, invokeSuspend records the delivered value in result, flags label, and calls
 * launchBillingFlow again with null for its first three arguments and this frame as the
 * continuation, so the call picks up from here.
 */
package app.billing3;

import android.app.Activity;

import app.contract.KeyedItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public final BillingController outer;
    public int label;
    public BillingController owner;
    public Object result;
    public KeyedItem request;
    public Activity activity;
    public String tag;

    public ActivityContinuation(BillingController billingController, Continuation continuation) {
        super(continuation);
        this.outer = billingController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label tells launchBillingFlow that this is a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.outer.launchBillingFlow(null, null, null, this);
    }
}
