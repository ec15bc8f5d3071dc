/*
 * Holds the suspended state of StoryRepository.getEpisodes. Resuming stores the result, sets the
 * sign bit of label while keeping its other bits, and calls getEpisodes again with this object.
 */
package app.data.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final StoryRepository owner;

    public SecondStepContinuation(StoryRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getEpisodes(this);
    }
}
