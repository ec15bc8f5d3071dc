/*
 * Fills a DeviceType-sized table once at class load, writing 1 into slot 1 only after
 * DeviceType.TABLET is found. Other slots read 0.
 */
package app.enums;

import device.DeviceType;

// Lookup table for switches over DeviceType
public abstract class SwitchMapHolderE
{

    public static final int[] $EnumSwitchMapping$0;

    static {
        $EnumSwitchMapping$0 = new int[DeviceType.values().length];

        try {
            DeviceType tablet = DeviceType.TABLET;
            $EnumSwitchMapping$0[1] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
