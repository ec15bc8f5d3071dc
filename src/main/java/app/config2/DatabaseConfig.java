/*
 * Exposes one shared Compose lambda, created once when the class loads by wrapping
 * GameContentLambda.NEXT_BUTTON with ComposableLambdaKt.composableLambdaInstance.
 */
package app.config2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.game.GameContentLambda;

public abstract class DatabaseConfig {

    public static final ComposableLambda cacheDatabase;

    static {
        GameContentLambda _this = GameContentLambda.NEXT_BUTTON;
        cacheDatabase = ComposableLambdaKt.composableLambdaInstance(105495977, false, _this);
    }
}
