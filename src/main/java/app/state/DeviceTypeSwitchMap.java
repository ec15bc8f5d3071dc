/*
 * At class load, fills the DeviceType table with case 1 at slot 1, leaving other slots 0 for the
 * default branch, then builds a QuizMode table with cases 1 to 4 at slots 1, 7, 8 and 9. Each
 * write has its own NoSuchFieldError guard, so one failure does not stop the rest.
 */
package app.state;

import app.tutorial.QuizMode;

import device.DeviceType;

// Ordinal lookup tables for switches over DeviceType and QuizMode.
public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$device$DeviceType;

    static {
        int[] deviceTypeMap = new int[DeviceType.values().length];
        try {
            deviceTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$device$DeviceType = deviceTypeMap;
        int[] quizModeMap = new int[QuizMode.values().length];
        try {
            quizModeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QuizMode mode = QuizMode.UNKNOWN;
            quizModeMap[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            QuizMode mode = QuizMode.UNKNOWN;
            quizModeMap[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            QuizMode mode = QuizMode.UNKNOWN;
            quizModeMap[9] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
