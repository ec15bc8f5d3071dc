/*
 * Three distinct ProfileAction constants with no fields, each equal only to itself through
 * identity.
 */
package app.profile.tasks;

public final class ProfileActionType implements ProfileAction {
    public static final ProfileActionType Primary = new ProfileActionType();
    public static final ProfileActionType Secondary = new ProfileActionType();
    public static final ProfileActionType Tertiary = new ProfileActionType();
}
