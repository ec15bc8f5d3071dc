/*
 * Holds the suspended state of StoryRepository.getScene. Resuming stores the result, sets the sign
 * bit of label while keeping its other bits, and calls getScene again with 0 and this object.
 */
package app.data.loader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SixthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final StoryRepository owner;

    public SixthStepContinuation(StoryRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getScene(0, this);
    }
}
