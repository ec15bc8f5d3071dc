/*
 * Coroutine frame for BillingController.queryProductDetails, with extra room for a list, an
 * iterator and a collection. On resume it saves the delivered value in result, sets label's high
 * bit and re-enters queryProductDetails with a null first argument and itself.
 */
package app.billing3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public final BillingController outer;
    public List list;
    public Iterator cursor;
    public BillingController owner;
    public Object result;
    public Collection items;
    public int label;

    public ListContinuation(BillingController billingController, Continuation continuation) {
        super(continuation);
        this.outer = billingController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.outer.queryProductDetails(null, this);
    }
}
