/*
 * Saves the suspended progress of SceneContentResolver.mapToSceneContent. On resumption the
 * delivered value lands in result, and the method is called again with this continuation.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveUrlContinuation extends ContinuationImpl {

    public Object result;

    /**
     * Resume label whose sign bit is set each time invokeSuspend runs.
     */
    public int resumeFlags;

    public final SceneContentResolver owner;

    public ResolveUrlContinuation(SceneContentResolver owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.mapToSceneContent(null, this);
    }
}
