package app.scene.state2;

/**
 * Common base for every scene state: completed and failed checks.
 */
public interface CompletionState {

    boolean isCompleted();

    boolean isFailed();
}
