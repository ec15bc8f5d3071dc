/*
 * Holds the definition of one state: a state list and a transition list, plus a handlers map that
 * starts empty. StateMachine.nextState walks the handlers map in insertion order.
 */
package app.fsm;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StateDefinitions {
    public final ArrayList stateList;
    public final ArrayList transitionList;
    public final LinkedHashMap handlers;

    public StateDefinitions() {
        this.stateList = new ArrayList();
        this.transitionList = new ArrayList();
        this.handlers = new LinkedHashMap();
    }
}
