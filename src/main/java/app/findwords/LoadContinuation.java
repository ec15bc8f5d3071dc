/*
 * Holds resume state for AnalyticsReporter.sendAnalytics. When resumed, it records the result,
 * sets the sign bit of label and re-enters sendAnalytics with null and itself.
 */
package app.findwords;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final AnalyticsReporter owner;
    public Object result;
    public int label;

    public LoadContinuation(AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(continuation);
        this.owner = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendAnalytics(null, this);
    }
}
