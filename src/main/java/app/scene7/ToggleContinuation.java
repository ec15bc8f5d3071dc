/*
 * Saves the suspended progress of SceneContentChecker.isSceneContentUpToDate. invokeSuspend stores
 * the delivered value and re-enters that method with itself.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {

    public Object result;

    /**
     * Int saved across the suspension; the resume label that invokeSuspend marks is resumeFlags2.
     */
    public int resumeFlags;

    public final SceneContentChecker owner;

    public int resumeFlags2;

    public SceneContentChecker source;

    public ToggleContinuation(SceneContentChecker owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags2 |= Integer.MIN_VALUE;

        return owner.isSceneContentUpToDate(0, false, this);
    }
}
