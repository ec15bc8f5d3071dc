/*
 * Runs a state machine over a Graph. The current state starts as the graph's initial state and is
 * kept in an AtomicReference. findDefinition picks the StateDefinitions whose ValueValidator
 * accepts a state, and nextState uses that definition's handlers to turn an event into a result.
 * nextState never writes currentRef. It only returns a ValidTransition or an InvalidTransition, so
 * callers must store the new state themselves.
 */
package app.fsm;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

public final class StateMachine {
    public final Graph definition;
    public final AtomicReference currentRef;

    public StateMachine(Graph localGraph) {
        this.definition = localGraph;
        this.currentRef = new AtomicReference(localGraph.getInitialState());
    }

    /**
     * Collects every definition whose validator key accepts the state, in the map's iteration
     * order, and returns the first one. When several validators match, the earliest entry wins.
     */
    public final StateDefinitions findDefinition(Object state) {
        Map handlerMap = this.definition.getStateDefinitions();
        Map matching = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) handlerMap.entrySet()) {
            if (((ValueValidator) entry.getKey()).isValid(state)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList states = new ArrayList(matching.size());
        for (Map.Entry entry : (Set<Map.Entry>) matching.entrySet()) {
            states.add((StateDefinitions) entry.getValue());
        }
        StateDefinitions found = (StateDefinitions) CollectionsKt.firstOrNull(states);
        // Having no match is an error, not a null result. For example, an unmatched state of class
        // Idle throws IllegalStateException("Missing definition for state Idle!").
        if (found == null) {
            String message = "Missing definition for state " + state.getClass().getSimpleName() + "!";
            throw new IllegalStateException(message);
        }
        return found;
    }

    /**
     * Only the first handler whose validator accepts the event is invoked, with the state and the
     * event. Its TransitionTo supplies the target state and the side effect. An unhandled event
     * yields InvalidTransition, but an undefined state still throws inside findDefinition.
     */
    public final StateResult nextState(Object state, Object event) {
        for (Map.Entry entry : (Set<Map.Entry>) this.findDefinition(state).handlers.entrySet()) {
            ValueValidator key = (ValueValidator) entry.getKey();
            Function2 value = (Function2) entry.getValue();
            if (key.isValid(event)) {
                TransitionTo transitionTo = (TransitionTo) value.invoke(state, event);
                return new ValidTransition(state, event, transitionTo.getToState(), transitionTo.getSideEffect());
            }
        }
        return new InvalidTransition(state, event);
    }
}
