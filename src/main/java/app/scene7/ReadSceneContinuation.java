/*
 * Saves the suspended progress of SceneContentUpdatesLoader.loadSceneContentUpdates. invokeSuspend
 * records the delivered value and calls that method again with this continuation.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadSceneContinuation extends ContinuationImpl {

    /**
     * Resume label; setting its sign bit turns 3 into -2147483645.
     */
    public int resumeFlags;

    public Object result;

    public final SceneContentUpdatesLoader owner;

    public ReadSceneContinuation(SceneContentUpdatesLoader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.loadSceneContentUpdates(this);
    }
}
