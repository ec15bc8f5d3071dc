/*
 * At class load, builds an int table over DeviceType constants with entry 1 set to 1. It then
 * fills a second table over SubjectVariant, setting entries 2 and 3 to 1 and 2; untouched entries
 * stay 0.
 */
package app.subject;

import device.DeviceType;

public abstract class DeviceLayoutMapping {

    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] map = new int[DeviceType.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = map;
        int[] variantMap = new int[SubjectVariant.values().length];
        try {
            variantMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SubjectVariant variant = SubjectVariant.DEFAULT;
            variantMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
