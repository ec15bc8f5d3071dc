/*
 * Builds once, at class load, the shared DEFAULT composable lambda that wraps
 * GameContentLambda.SKIP_GAME_BUTTON under a fixed integer key.
 */
package frame.toggle;

import app.ui.game.GameContentLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultStyle {
   public static final ComposableLambdaImpl DEFAULT;

   static {
      GameContentLambda content = GameContentLambda.SKIP_GAME_BUTTON;
      DEFAULT = new ComposableLambdaImpl(-1714384750, false, content);
   }
}
