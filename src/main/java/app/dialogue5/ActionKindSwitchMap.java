/*
 * Maps ActionKind ordinals to switch case numbers: DEFAULT gets 1, and every other constant stays
 * 0.
 */
package app.dialogue5;

// Switch lookup table for ActionKind values.
public abstract class ActionKindSwitchMap {
    public static final int[] $SwitchMap$app$dialogue5$ActionKind;

    static {
        int[] map = new int[ActionKind.values().length];
        try {
            map[ActionKind.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dialogue5$ActionKind = map;
    }
}
