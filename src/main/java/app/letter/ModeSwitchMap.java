/*
 * At class load, fills a public DeviceType table with 1 at slot 1, then a local AnimationState
 * table with 1, 2 and 3 at slots 0, 1 and 2. A NoSuchFieldError while resolving
 * AnimationState.DEFAULT leaves that slot 0.
 */
package app.letter;

import device.DeviceType;

// Lookup tables for switches over DeviceType and Variant
public abstract class ModeSwitchMap {
    public static final int $EnumSwitchMapping$0[] = new int[DeviceType.values().length];

    static {
        try {
            $EnumSwitchMapping$0[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        int[] variantMap = new int[AnimationState.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AnimationState variant = AnimationState.DEFAULT;
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AnimationState variant = AnimationState.DEFAULT;
            variantMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
