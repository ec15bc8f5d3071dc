package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import source.ContentSource;

/**
 * Holds the suspended state of ContentSource.fetch. When resumed, it saves the result, sets the
 * sign bit of label to mark a resumption rather than a fresh call, and calls fetch again with a
 * null argument.
 */
public final class ResumeStateRepository extends ContinuationImpl {
    public final ContentSource source;
    public int label;
    public Object result;

    public ResumeStateRepository(ContentSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetch(null, this);
    }
}
