/*
 * Abstract DialogueViewModel state that carries one message string, fixed at construction.
 */
package app.profile.tasks;

public abstract class ProfileMessageBase extends DialogueViewModel {

    public final String message;

    public ProfileMessageBase(String str) {
        this.message = str;
    }
}
