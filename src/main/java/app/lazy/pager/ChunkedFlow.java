/*
 * Flow wrapper that, when collected, sends every upstream value through a PageFlowCollector built
 * from the downstream collector, the size and the list. Nothing runs until collect is called.
 */
package app.lazy.pager;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ChunkedFlow implements Flow {
    public final Flow upstream;

    public ChunkedFlow(Flow flow, int i, List result) {
        this.upstream = flow;
        this.size = i;
        this.items = result;
    }

    public final int size;

    public final List items;


    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        PageFlowCollector pageFlowCollector = new PageFlowCollector(collector, this.size, this.items);
        Object objInvoke = this.upstream.collect(pageFlowCollector, continuation);
        // Returns Unit once upstream finishes without suspending. If upstream suspended, the
        // suspension marker is passed back so the caller suspends as well.
        return (objInvoke != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : objInvoke;
    }
}
