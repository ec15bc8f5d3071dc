/*
 * Creates, at class load, one composable lambda around GameContentLambda.SPACER_CONTENT with a
 * fixed key and no tracking, shared through dividerContent.
 */
package app.state;

import app.ui.game.GameContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppSettings {
    public static final ComposableLambda dividerContent;

    static {
        GameContentLambda content = GameContentLambda.SPACER_CONTENT;
        dividerContent = ComposableLambdaKt.composableLambdaInstance(-396196706, false, content);
    }
}
