package app.animation;

import device.DeviceType;

// Ordinal lookup table used by switch statements over DeviceType
public abstract class LayoutTypeSwitchMap {
    public static final int[] $SwitchMap$device$DeviceType;

    static {
        // The array is sized to the number of values, and unset slots stay 0.
        int[] is = new int[DeviceType.values().length];
        try {
            DeviceType tablet = DeviceType.TABLET;
            // Slot 1 maps to case 1. A missing TABLET raises NoSuchFieldError, which is ignored.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = is;
    }
}
