/*
 * Holds the label and the resumed result for PageFlowCollector.emit across a suspension.
 */
package app.lazy.pager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PageFlowCollector owner;

    public FlowCollectContinuation(PageFlowCollector pageFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // emit is called again with a null value and this continuation, whose label now has the
        // sign bit set.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
