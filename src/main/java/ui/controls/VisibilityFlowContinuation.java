/*
 * Continuation for VisibilityFlowCollector.handleVisibility. It keeps flowCollector across
 * suspension, and on resume it stores the result, marks label and re-enters handleVisibility with
 * false.
 */
package ui.controls;

public final class VisibilityFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VisibilityFlowCollector flowCollector;
    public final VisibilityFlowCollector outer;
    public Object result;
    public int label;
    public VisibilityFlowContinuation(VisibilityFlowCollector outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.handleVisibility(false, this);
    }
}
