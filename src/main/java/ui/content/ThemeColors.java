package ui.content;

import colors.ColorUtils;

public abstract class ThemeColors {

    /**
     * Assigned exactly once, in the static block, when the class is first loaded.
     */
    public static final long primaryColor;

    static {
        int value = ColorUtils.value;
        // The int-based color is computed but not kept; only the long-based one is stored.
        androidx.compose.ui.graphics.ColorKt.Color(867679445);
        primaryColor = androidx.compose.ui.graphics.ColorKt.Color(4281545810L);
    }
}
