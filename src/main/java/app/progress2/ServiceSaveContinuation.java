/*
 * Saved state for a suspended ProgressRepository.save call. Each resume records the result, sets
 * the top bit of flags and re-enters save on the held service with this object.
 */
package app.progress2;

import coroutines.Continuation;

import continuations.ContinuationImpl;

// Suspended state of ProgressRepository.save
public final class ServiceSaveContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ProgressRepository service;
    public ProgressRepository pending;
    public ServiceSaveContinuation(ProgressRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.save(this);
    }
}
