package frame.toggle;

import app.ui.game.GameContentLambda;

import u0.b_2;

public abstract class DefaultStyle {
   public static final b_2 DEFAULT;

   static {
      GameContentLambda content = GameContentLambda.SKIP_GAME_BUTTON;
      // Built once at class load and shared by every user of DEFAULT.
      DEFAULT = new b_2(content, false, -1714384750);
   }
}
