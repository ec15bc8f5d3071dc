/*
 * Builds one static KeyStateProvider at class load, layered over one built from
 * ShiftPressedGetter.
 */
package app.scene.state;

public abstract class ModifierKeys {
    public static final KeyStateProvider combined;

    static {
        KeyStateProvider shift = new KeyStateProvider(ShiftPressedGetter.INSTANCE, 0);
        combined = new KeyStateProvider(shift, 1);
    }
}
