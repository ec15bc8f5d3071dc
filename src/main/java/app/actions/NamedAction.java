package app.actions;

import kotlin.jvm.functions.Function0;

import app.scene6.ActionLambda;

public final class NamedAction {
    public final String name;
    public final Function0 action;
    /**
     * Taken as ActionLambda but stored as Function0, so it must implement Function0.
     */
    public NamedAction(String name, ActionLambda action) {
        this.name = name;
        this.action = action;
    }
}
