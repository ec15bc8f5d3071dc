/*
 * Saved state for a suspended SceneContentLoader.loadSceneContent call. On resume, invokeSuspend
 * keeps the result, ORs Integer.MIN_VALUE into flags and calls loadSceneContent again on the held
 * service, passing zero and this object as the continuation.
 */
package app.async;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of SceneContentLoader.loadSceneContent
public final class SecondCallContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final SceneContentLoader service;
    public SceneContentLoader pending;

    public SecondCallContinuation(SceneContentLoader service,
                                  Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.loadSceneContent(0, this);
    }
}
