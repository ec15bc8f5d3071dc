/*
 * Saved state for a suspended ProgressRepository.reset call. Resuming stores the result, ORs
 * Integer.MIN_VALUE into flags and calls reset on the same service with zero and this
 * continuation.
 */
package app.progress2;

import coroutines.Continuation;

import continuations.ContinuationImpl;

// Suspended state of ProgressRepository.reset
public final class ServiceResetContinuation extends ContinuationImpl {
    public Object result;
    public int stage;
    public int flags;
    public final ProgressRepository service;
    public ProgressRepository pending;
    public ServiceResetContinuation(ProgressRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.reset(0, this);
    }
}
