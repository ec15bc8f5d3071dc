package app.lazy.pager;

import java.util.List;

import k40.f_2;
import k40.g_2;
import k40.h_2;
import kotlin.Unit;

public final class ChunkedFlow implements f_2 {
    public final f_2 upstream;

    public ChunkedFlow(h_2 flow, int i, List result) {
        this.upstream = flow;
        this.size = i;
        this.items = result;
    }

    public final int size;

    public final List items;


    @Override // k40.f_2
    public final Object b(g_2 collector, h10.a_2 continuation) {
        // Each collection gets a new collector, built over the same size and items.
        PageFlowCollector pageFlowCollector = new PageFlowCollector(collector, this.size, this.items);
        Object objInvoke = this.upstream.b(pageFlowCollector, continuation);
        // The suspended marker is passed through unchanged; any other upstream result is reported
        // as Unit.
        return (objInvoke != i10.a_2.COROUTINE_SUSPENDED) ? Unit.INSTANCE : objInvoke;
    }
}
