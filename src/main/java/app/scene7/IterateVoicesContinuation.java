/*
 * Saves the suspended progress of the ScenePreloader method called from invokeSuspend. On
 * resumption the delivered value goes into result and the method receives this continuation.
 */
package app.scene7;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateVoicesContinuation extends ContinuationImpl {

    /**
     * Iterator preserved across suspensions, so the resumed loop continues at its saved position.
     */
    public Iterator iterator;

    public Object result;

    public int resumeFlags;

    public ScenePreloader source;

    public final ScenePreloader owner;

    public IterateVoicesContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.preloadJuliaCharacter(this);
    }
}
