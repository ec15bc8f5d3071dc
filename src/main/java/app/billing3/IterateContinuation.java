package app.billing3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class IterateContinuation extends ContinuationImpl {
    public final BillingController outer;
    /**
     * cursor and items are kept across suspensions so the loop in queryPurchases can continue
     * where it stopped.
     */
    public Iterator cursor;
    public BillingController owner;
    public Object result;
    public Collection items;
    public int label;

    public IterateContinuation(BillingController billingController, Continuation continuation) {
        super(continuation);
        this.outer = billingController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit of label marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryPurchases(this);
    }
}
