/*
 * Abstract base for transition results that exposes the associated state through getStateValue.
 */
package app.fsm;

public abstract class StateResult {

    public abstract Object getStateValue();
}
