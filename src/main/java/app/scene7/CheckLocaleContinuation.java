/*
 * Saves the suspended progress of ScenePreloader.preloadIntroAudio. When resumed, it hands the
 * delivered value back to that method together with itself.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckLocaleContinuation extends ContinuationImpl {

    public Object result;

    /**
     * Resume label. invokeSuspend sets its sign bit, so for example 1 becomes -2147483647.
     */
    public int resumeFlags;

    public ScenePreloader source;

    public final ScenePreloader owner;

    public CheckLocaleContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.preloadIntroAudio(this);
    }
}
