/*
 * Saved state for a suspended PracticeSceneLoader.loadPracticeScene call. On resume, invokeSuspend
 * stores the result, sets the top bit of flags and calls loadPracticeScene again on the same
 * service, passing zeros for both ints and this object.
 */
package app.async;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of PracticeSceneLoader.loadPracticeScene
public final class FirstCallContinuation extends ContinuationImpl {
    public Object result;
    public int position;
    public int stage;
    public int flags;
    public final PracticeSceneLoader service;
    public PracticeSceneLoader pending;

    public FirstCallContinuation(PracticeSceneLoader service,
                                 Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.service.loadPracticeScene(0, 0, this);
    }
}
