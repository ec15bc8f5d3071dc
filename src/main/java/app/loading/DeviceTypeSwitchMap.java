/*
 * Maps DeviceType ordinals to switch case numbers: TABLET gets 1 and every other value stays 0.
 */
package app.loading;

import device.DeviceType;

public abstract class DeviceTypeSwitchMap {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[DeviceType.values().length];
        switchMap = iArr;
        try {
            iArr[DeviceType.TABLET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
