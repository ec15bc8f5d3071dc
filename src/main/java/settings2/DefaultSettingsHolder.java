/*
 * Creates once, at class load, the shared DEFAULT_SETTINGS composable lambda through
 * composableLambdaInstance, wrapping GameContentLambda.PRACTICE_LABEL_ALT under a fixed integer
 * key.
 */
package settings2;

import app.ui.game.GameContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultSettingsHolder {
   public static final ComposableLambda DEFAULT_SETTINGS;

   static {
      GameContentLambda content = GameContentLambda.PRACTICE_LABEL_ALT;
      DEFAULT_SETTINGS = ComposableLambdaKt.composableLambdaInstance(-107092766, false, content);
   }
}
