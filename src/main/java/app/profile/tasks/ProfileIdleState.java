/*
 * Stateless DialogueViewModel singleton that ProfileActionHandler uses as the default screen
 * state.
 */
package app.profile.tasks;

public final class ProfileIdleState extends DialogueViewModel {
    public static final ProfileIdleState INSTANCE = new ProfileIdleState();
}
