/*
 * Builds a lookup table sized to the DeviceType values, in which only slot 1 holds case number 1.
 */
package app.quiz.result2;

import device.DeviceType;

public abstract class DeviceTypeMapping {
    // Switch table indexed by DeviceType ordinal
    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] switchMap = new int[DeviceType.values().length];
        // NoSuchFieldError is swallowed, so a DeviceType without TABLET leaves every slot 0
        // instead of failing class initialization.
        try {
            DeviceType tablet = DeviceType.TABLET;
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = switchMap;
    }
}
