/*
 * Adds an activity check to the completion and failure checks of CompletionState.
 */
package app.scene.state2;

public interface ActivatableState extends CompletionState {

    boolean isActive();
}
