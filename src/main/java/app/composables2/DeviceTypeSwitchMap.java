/*
 * Maps DeviceType ordinals to switch case numbers: TABLET gets 1, and every other constant stays
 * 0, the default case.
 */
package app.composables2;

import device.DeviceType;

// Switch lookup table for DeviceType values.
public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] map = new int[DeviceType.values().length];
        try {
            map[DeviceType.TABLET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = map;
    }
}
