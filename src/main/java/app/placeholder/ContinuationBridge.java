/*
 * Carries AnimationStepCollector.emit across a suspension, keeping the collector in L$0 and the
 * awaited value in $result.
 */
package app.placeholder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationBridge extends ContinuationImpl {
    public Object $result;
    public int label;
    public AnimationStepCollector L$0;
    public final AnimationStepCollector this$0;

    public ContinuationBridge(AnimationStepCollector myCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = myCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit flags a resume, so emit continues from the saved label with this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
