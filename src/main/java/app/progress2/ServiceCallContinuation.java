package app.progress2;

import coroutines.Continuation;

import continuations.ContinuationImpl;

// Suspended state of ProgressRepository.call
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
        // Set before call is re-entered with 0; the resumed value reaches that call only through
        // this object.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.call(0, this);
    }
}
