/*
 * Builds ordinal lookup tables when the class loads: kindSwitchMap maps Kind ordinal 1 to 1 and
 * leaves every other entry at 0.
 */
package app.enummap;

import app.types.Kind;

// Ordinal lookup tables for switches over the Kind and Mode enums.
public abstract class EnumSwitchMaps {
    public static final int[] kindSwitchMap;

    static {
        // Sized from Kind.values(), so writing index 1 needs at least two Kind constants.
        int[] kindMap = new int[Kind.values().length];
        try {
            kindMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        kindSwitchMap = kindMap;
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Mode mode = Mode.DEFAULT;
            modeMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
