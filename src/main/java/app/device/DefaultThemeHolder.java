package app.device;

import app.ui.game.GameContentLambda;

import u0.b_2;

/**
 * Holds a composable lambda built from [GameContentLambda.COMPLETE_ALL_LABEL].
 */
public abstract class DefaultThemeHolder {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final b_2 DEFAULT_STYLE =
            new b_2(GameContentLambda.COMPLETE_ALL_LABEL, false, -425080938);
}
