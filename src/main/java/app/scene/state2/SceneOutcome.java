/*
 * Completion and failure checks plus a passed check, with no activity check.
 */
package app.scene.state2;

public interface SceneOutcome extends CompletionState {

    boolean isPassed();
}
