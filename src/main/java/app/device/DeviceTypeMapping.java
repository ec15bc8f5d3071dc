package app.device;

import device.DeviceType;

/**
 * Switch table that maps [DeviceType] ordinals to case indexes.
 */
public abstract class DeviceTypeMapping {

    public static final int[] $SwitchMap$app$formfactor$DeviceType;

    static {
        // Sized by the enum, so every ordinal is a valid index.
        int[] table = new int[DeviceType.values().length];
        try {
            DeviceType tablet = DeviceType.TABLET;
            // Slot 1 becomes case 1, and all other slots stay 0.
            table[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$formfactor$DeviceType = table;
    }
}
