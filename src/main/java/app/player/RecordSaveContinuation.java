/*
 * Holds the suspended state of FadeSequence.runFadeSequence: its label, last result and a saved
 * sequence reference, so the call can continue after suspending.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RecordSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FadeSequence sequence;
    public FadeSequence savedSequence;

    public RecordSaveContinuation(FadeSequence fadeSequence, Continuation continuation) {
        super(continuation);
        this.sequence = fadeSequence;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top label bit flags a resume, so runFadeSequence takes null as its first argument
        // and reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.sequence.runFadeSequence(null, this);
    }
}
