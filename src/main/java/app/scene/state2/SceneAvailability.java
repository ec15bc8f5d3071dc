package app.scene.state2;

/**
 * Implementors supply only isFailed; isCompleted always throws.
 */
public interface SceneAvailability extends CompletionState {

    // Availability states do not provide a completion check of their own.
    @Override
    default boolean isCompleted() {
        throw new UnsupportedOperationException();
    }
}
