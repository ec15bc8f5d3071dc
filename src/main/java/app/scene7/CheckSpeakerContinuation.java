/*
 * Saves the suspended progress of ScenePreloader.preloadAllCharacters. On resumption it passes the
 * delivered value back into that method along with itself.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckSpeakerContinuation extends ContinuationImpl {

    public Object result;

    public int resumeFlags;

    /**
     * Preloader instance kept across the suspension, alongside the final owner used to re-enter
     * the method.
     */
    public ScenePreloader source;

    public final ScenePreloader owner;

    public CheckSpeakerContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.preloadAllCharacters(this);
    }
}
