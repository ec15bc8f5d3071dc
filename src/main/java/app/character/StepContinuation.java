/*
 * Keeps the paused state of ArcadeSyncUseCase.syncArcade: a use case, a step label and the last
 * result. When resumed, it calls syncArcade again on the same target.
 */
package app.character;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationImpl {
    public ArcadeSyncUseCase L$0;
    public int label;
    public Object result;
    public final ArcadeSyncUseCase target;

    public StepContinuation(ArcadeSyncUseCase target, Continuation frame) {
        super(frame);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return target.syncArcade(this);
    }
}
