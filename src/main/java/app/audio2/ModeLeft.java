/*
 * Supplies two distinct shared Mode objects, LEFT and ALTERNATE, compared by identity.
 */
package app.audio2;

public final class ModeLeft implements Mode {
    public static final ModeLeft LEFT = new ModeLeft();
    public static final ModeLeft ALTERNATE = new ModeLeft();
}
