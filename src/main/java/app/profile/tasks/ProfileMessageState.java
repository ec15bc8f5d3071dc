/*
 * Concrete message state; the protected no-argument constructor leaves the message null.
 */
package app.profile.tasks;

public final class ProfileMessageState extends ProfileMessageBase {
    protected ProfileMessageState() {
        super(null);
    }

    public ProfileMessageState(String message) {
        super(message);
    }
}
