/*
 * Saves the suspended state of PulseCollector.pulse, with L$0 holding a collector across the
 * suspension point.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationCollector extends ContinuationImpl {
    public Object $result;
    public int label;
    public PulseCollector L$0;
    public final PulseCollector this$0;

    public ContinuationCollector(PulseCollector pulseCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = pulseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // Setting the sign bit flags a resume, so pulse reuses this object and continues from its
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pulse(false, this);
    }
}
