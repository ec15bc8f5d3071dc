/*
 * Saves the suspended progress of SceneContentUpdater2.fetchSceneContentResult. invokeSuspend
 * keeps the delivered value in result and re-enters that method with this continuation.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckSceneContinuation extends ContinuationImpl {

    public Object result;

    /**
     * Resume label. The sign bit is set on each resumption, so 2 becomes -2147483646.
     */
    public int resumeFlags;

    public final SceneContentUpdater2 owner;

    public CheckSceneContinuation(SceneContentUpdater2 owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.fetchSceneContentResult(0, false, this);
    }
}
