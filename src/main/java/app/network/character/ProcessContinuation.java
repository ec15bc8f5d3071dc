/*
 * Saved state for a suspended MultiTask.fetchIcons call. invokeSuspend records the resumed result,
 * sets the top bit of flags and calls fetchIcons on the held processor with this object as its
 * continuation.
 */
package app.network.character;

import app.shared.MultiTask;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of MultiTask.fetchIcons
public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final MultiTask processor;

    public ProcessContinuation(MultiTask processor,
                               Continuation completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.processor.fetchIcons(this);
    }
}
