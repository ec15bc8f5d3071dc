/*
 * Holds the suspended state of a call into ArcadeEntityLookup.findById. When resumed, it stores
 * the result, flags label and re-enters findById with 0 and itself.
 */
package app.arcade.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final ArcadeEntityLookup owner;
    public Object result;
    public int label;

    public SyncContinuation(ArcadeEntityLookup arcadeEntityLookup, Continuation continuation) {
        super(continuation);
        this.owner = arcadeEntityLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findById(0, this);
    }
}
