/*
 * Saved state for a suspended ProgressRepository.completeScene call, with a slot for the
 * CompleteSceneRequestBody. On resume, invokeSuspend stores the result, sets the top bit of flags
 * and calls completeScene again with null and this object.
 */
package app.progress2;

import coroutines.Continuation;

import continuations.ContinuationImpl;

import progress.network.CompleteSceneRequestBody;

// Suspended state of ProgressRepository.completeScene
public final class ServiceLoadContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ProgressRepository service;
    public ProgressRepository pending;
    public CompleteSceneRequestBody request;
    public ServiceLoadContinuation(ProgressRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.completeScene(null, this);
    }
}
