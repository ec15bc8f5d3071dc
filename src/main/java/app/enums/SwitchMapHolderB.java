/*
 * Holds one int slot per DeviceType constant. Slot 1 becomes 1 if DeviceType.TABLET resolves, and
 * all other slots stay 0.
 */
package app.enums;

import device.DeviceType;

// Lookup table for switches over DeviceType
public abstract class SwitchMapHolderB {
    public static final int[] switchMap = new int[DeviceType.values().length];

    static {
        try {
            DeviceType tablet = DeviceType.TABLET;
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
