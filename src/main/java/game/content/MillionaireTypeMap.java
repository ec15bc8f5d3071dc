/*
 * Filled once at class load and indexed by MillionaireType ordinal: GRID gives 1, COLUMN gives 2
 * and any other constant gives 0.
 */
package game.content;

import com.prinolix.ed.domain.model.scene.frame.MillionaireType;

// Switch table from MillionaireType ordinals to case numbers
public abstract class MillionaireTypeMap {
    public static final int[] $SwitchMap$com$prinolix$ed$domain$model$scene$frame$MillionaireType;

    static {
        int[] is = new int[MillionaireType.values().length];
        // NoSuchFieldError is swallowed, so a constant absent at run time leaves its slot at 0
        // rather than breaking class loading.
        try {
            is[MillionaireType.GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MillionaireType.COLUMN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prinolix$ed$domain$model$scene$frame$MillionaireType = is;
    }
}
