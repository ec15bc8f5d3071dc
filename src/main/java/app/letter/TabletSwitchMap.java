package app.letter;

import device.DeviceType;

// Lookup table for switches over DeviceType
public abstract class TabletSwitchMap {
    public static final int $EnumSwitchMapping$0[] = new int[DeviceType.values().length];

    static {
        try {
            DeviceType tablet = DeviceType.TABLET;
            // Requires DeviceType to have at least two constants; every other slot stays 0.
            $EnumSwitchMapping$0[1] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
