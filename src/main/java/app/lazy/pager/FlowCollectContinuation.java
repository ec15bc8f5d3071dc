package app.lazy.pager;

import h10.a_2;
import j10.c_2;

public final class FlowCollectContinuation extends c_2 {
    public int label;
    public Object result;
    public final PageFlowCollector owner;

    public FlowCollectContinuation(PageFlowCollector pageFlowCollector, a_2 continuation) {
        super(continuation);
        this.owner = pageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its low bits, so owner.a can tell a resumption from
        // a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
