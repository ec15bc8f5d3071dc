/*
 * Abstract base whose subclasses decide, through isVisible, whether the state counts as visible.
 */
package app.visibility;

public abstract class VisibilityState {
    public abstract boolean isVisible();
}
