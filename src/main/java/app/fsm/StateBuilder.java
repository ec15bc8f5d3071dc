package app.fsm;

import e10.m0_2;
import e10.v0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class StateBuilder {
    public Object currentState = null;
    public final LinkedHashMap handlerMap = new LinkedHashMap<>(v0_2.e());
    public final ArrayList stateList = new ArrayList<>(m0_2.s);

    /**
     * Runs block against a new GraphBuilder and stores the result under scope. Reusing a scope
     * replaces the earlier definition but keeps its original position in the map.
     */
    public final void on(ValueValidator scope, Function1 block) {
        GraphBuilder builder = new GraphBuilder();
        block.invoke(builder);
        handlerMap.put(scope, builder.definition);
    }
}
