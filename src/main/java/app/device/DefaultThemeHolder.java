/*
 * Exposes one composable lambda, created once at class load with a fixed key and tracking turned
 * off, that wraps the complete-all label content.
 */
package app.device;

import app.ui.game.GameContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a composable lambda built from [GameContentLambda.COMPLETE_ALL_LABEL].
 */
public abstract class DefaultThemeHolder {
    public static final ComposableLambda DEFAULT_STYLE =
            ComposableLambdaKt.composableLambdaInstance(-425080938, false, GameContentLambda.COMPLETE_ALL_LABEL);
}
