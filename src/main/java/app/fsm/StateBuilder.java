/*
 * Builds the handler graphs of a state machine, one per scope. Each call to on runs the given
 * block against a fresh GraphBuilder and then records that builder's graph under the
 * ValueValidator scope.
 */
package app.fsm;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class StateBuilder {
    public Object currentState = null;
    public final LinkedHashMap handlerMap = new LinkedHashMap<>(MapsKt.emptyMap());
    public final ArrayList stateList = new ArrayList<>(CollectionsKt.emptyList());

    public final void on(ValueValidator scope, Function1 block) {
        GraphBuilder builder = new GraphBuilder();
        block.invoke(builder);
        // If a later call uses an equal scope, its graph replaces the earlier one, and the key
        // keeps its original position in the LinkedHashMap's iteration order.
        handlerMap.put(scope, builder.getGraph());
    }
}
