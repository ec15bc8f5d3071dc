/*
 * Supplies the single shared Mode object RIGHT, compared by identity.
 */
package app.audio2;

public final class ModeRight implements Mode {
    public static final ModeRight RIGHT = new ModeRight();
}
