/*
 * At class load, fills an int table sized to DeviceType's constants: entry 1 becomes 1 unless
 * reading DeviceType.TABLET throws NoSuchFieldError, and every other entry stays 0.
 */
package app.longtext;

import device.DeviceType;

public abstract class TabletLayoutMapping {

    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] map = new int[DeviceType.values().length];
        try {
            DeviceType type = DeviceType.TABLET;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = map;
    }
}
