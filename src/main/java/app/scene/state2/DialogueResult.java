package app.scene.state2;

public interface DialogueResult extends ActivatableState {

    /**
     * Whether the user passed the attempt.
     */
    boolean isPassed();
}
