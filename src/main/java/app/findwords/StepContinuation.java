/*
 * Holds resume state for FindWordsDataLoader.loadFindWordsEntity. When resumed, it records the
 * result, sets the sign bit of label and calls loadFindWordsEntity again, passing only itself.
 */
package app.findwords;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final FindWordsDataLoader owner;
    public FindWordsDataLoader step;
    public Object result;
    public int label;

    public StepContinuation(FindWordsDataLoader findWordsDataLoader, Continuation continuation) {
        super(continuation);
        this.owner = findWordsDataLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFindWordsEntity(this);
    }
}
