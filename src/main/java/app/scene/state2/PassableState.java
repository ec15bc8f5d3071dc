/*
 * Adds a passed check to the activity, completion and failure checks of an activatable state.
 */
package app.scene.state2;

public interface PassableState extends ActivatableState {

    boolean isPassed();
}
