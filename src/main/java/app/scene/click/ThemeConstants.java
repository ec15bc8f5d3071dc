package app.scene.click;

import app.ui.game.GameContentLambda;

import u0.b_2;

/**
 * Holds a composable lambda built from [GameContentLambda.ARROW_ICON_CONTENT].
 */
public abstract class ThemeConstants {

    /**
     * Created once at class load and shared by every use.
     */
    public static final b_2 DEFAULT_THEME
            = new b_2(GameContentLambda.ARROW_ICON_CONTENT, false, 862301251);
    
}
