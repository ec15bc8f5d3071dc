/*
 * At class load, sets entry 1 of an int table over DeviceType constants to 1. It also fills a
 * table over TextInputVariant constants, setting entries 0, 1 and 2 to 1, 2 and 3.
 */
package app.textinput;

import device.DeviceType;

public abstract class ScreenModeMapping {

    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] map = new int[DeviceType.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = map;
        int[] variantMap = new int[TextInputVariant.values().length];
        try {
            // Each variant entry gets its index plus one; entries 1 and 2 stay 0 if reading
            // TextInputVariant.DEFAULT throws NoSuchFieldError.
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TextInputVariant variant = TextInputVariant.DEFAULT;
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TextInputVariant variant = TextInputVariant.DEFAULT;
            variantMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
