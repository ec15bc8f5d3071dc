/*
 * Set up at class load: only slot 1 holds a case number (1) and the rest stay 0, the default; if
 * TABLET is missing, the caught error leaves every slot 0.
 */
package app.tablet;

import device.DeviceType;

// Ordinal lookup table for switches over DeviceType.
public abstract class TabletLayoutSwitchMap {
    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] deviceTypeMap = new int[DeviceType.values().length];
        try {
            DeviceType tablet = DeviceType.TABLET;
            deviceTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = deviceTypeMap;
    }
}
