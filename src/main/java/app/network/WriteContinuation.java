/*
 * Saves the suspended state for service.f; each resume records the result, flags re-entry through
 * the sign bit of state, and calls f again passing this continuation.
 */
package app.network;

import com.google.android.gms.internal.measurement.j3_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public Object value;
    public final j3_2 service;
    public int state;

    public WriteContinuation(j3_2 service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return service.f(this);
    }
}
