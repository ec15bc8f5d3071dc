package app.animation;

import app.layout.LayoutType;

// Ordinal lookup table used by switch statements over LayoutType
public abstract class LayoutTypeSwitchMap {
    public static final int[] $SwitchMap$app$layout$LayoutType;

    static {
        // The array is sized to the number of values, and unset slots stay 0.
        int[] is = new int[LayoutType.values().length];
        try {
            LayoutType tablet = LayoutType.TABLET;
            // Slot 1 maps to case 1. A missing TABLET raises NoSuchFieldError, which is ignored.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$layout$LayoutType = is;
    }
}
