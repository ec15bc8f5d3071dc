/*
 * Saves the suspended progress of the ScenePreloader method that invokeSuspend re-enters. It hands
 * that method this object, with the delivered value stored in result.
 */
package app.scene7;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateSpeakersContinuation extends ContinuationImpl {

    /**
     * Iterator kept between suspensions, so resuming picks up at the same element.
     */
    public Iterator iterator;

    public Object result;

    public int resumeFlags;

    public ScenePreloader source;

    public final ScenePreloader owner;

    public IterateSpeakersContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.preloadPrinolixCharacter(this);
    }
}
