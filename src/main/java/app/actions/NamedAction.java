package app.actions;

import kotlin.jvm.functions.Function0;

// The action was an app.scene6.ActionLambda; any Function0 is taken.

public final class NamedAction {
    public final String name;
    public final Function0 action;
    /**
     * Taken and stored as Function0; an ActionLambda is one such action.
     */
    public NamedAction(String name, Function0 action) {
        this.name = name;
        this.action = action;
    }
}
