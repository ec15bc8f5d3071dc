/*
 * Saves the suspended progress of ScenePreloader.preloadLanguage. invokeSuspend stores the
 * delivered value and resumes that method with itself.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadNameContinuation extends ContinuationImpl {

    /**
     * Name string kept across the suspension point so the resumed call still has it after the
     * wait.
     */
    public String name;

    public Object result;

    public int resumeFlags;

    public ScenePreloader source;

    public final ScenePreloader owner;

    public ReadNameContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.preloadLanguage(null, this);
    }
}
