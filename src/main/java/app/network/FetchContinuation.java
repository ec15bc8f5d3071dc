/*
 * Holds the suspended state of ServiceAdapter.fetchAll; on resume it stores the result, sets the
 * sign bit of state to flag re-entry, and calls fetchAll again with itself.
 */
package app.network;

import app.adapter.ServiceAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final ServiceAdapter service;
    public Object value;
    public int state;

    public FetchContinuation(ServiceAdapter service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return service.fetchAll(this);
    }
}
