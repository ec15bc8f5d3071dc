/*
 * Saves the suspended progress of SceneLoader.getSceneProgressSummary. invokeSuspend stores the
 * delivered value and re-enters that method with itself.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetVoiceContinuation extends ContinuationImpl {

    /**
     * Value handed in by invokeSuspend and read by the method after it resumes.
     */
    public Object result;

    public int resumeFlags;

    public final SceneLoader owner;

    public SetVoiceContinuation(SceneLoader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.getSceneProgressSummary(null, this);
    }
}
