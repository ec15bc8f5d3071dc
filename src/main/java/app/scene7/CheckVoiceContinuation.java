/*
 * Saves the suspended progress of ScenePreloader.preloadIntroBackgrounds. invokeSuspend records
 * the delivered value and resumes that method with this object.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckVoiceContinuation extends ContinuationImpl {

    public Object result;

    /**
     * Resume label. OR-ing in Integer.MIN_VALUE leaves the low bits intact, so 0 becomes
     * -2147483648.
     */
    public int resumeFlags;

    public ScenePreloader source;

    public final ScenePreloader owner;

    public CheckVoiceContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.preloadIntroBackgrounds(this);
    }
}
