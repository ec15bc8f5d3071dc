package app.scene.state2;

public interface DialogueResult extends CompletionState {

    /**
     * Whether the user may try this attempt again.
     */
    boolean isRetryable();

    /**
     * Whether the user passed the attempt.
     */
    boolean isPassed();
}
