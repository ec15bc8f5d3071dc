package app.renlenor;

import device.DeviceType;

/**
 * Fills a lookup table that a switch over DeviceType uses, indexed by ordinal.
 */
public abstract class DeviceTypeSwitchMap {
    // Maps DeviceType ordinals to the case labels of a switch over DeviceType.
    public static final int[] $SwitchMap$app$device$DeviceType;

    static {
        int[] values = new int[DeviceType.values().length];
        // An entry of 0 matches no case label, so if TABLET is missing at run time every slot
        // stays 0.
        try {
            DeviceType tablet = DeviceType.TABLET;
            values[tablet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$device$DeviceType = values;
    }
}
