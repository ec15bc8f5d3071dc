package app.progress2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of a ProgressRepository call
public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    public int stage;
    public int flags;
    public final ProgressRepository service;
    public ProgressRepository pending;
    public ServiceCallContinuation(ProgressRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended call keeps its own saved state, so re-entering it would start a new call;
        // its finished result (or failure) is handed on instead.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
