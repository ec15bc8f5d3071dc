package app.config2;

import app.compose.ComposableLambda;
import app.ui.game.GameContentLambda;

public abstract class DatabaseConfig {

    public static final ComposableLambda cacheDatabase;

    static {
        GameContentLambda _this = GameContentLambda.NEXT_ICON_CONTENT;
        // Built once when the class loads, and every reader shares this instance.
        cacheDatabase = new ComposableLambda(_this, false, 105495977);
    }
}
