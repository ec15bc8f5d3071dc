package settings2;

import app.ui.game.GameContentLambda;

import u0.b_2;

public abstract class DefaultSettingsHolder {
   public static final b_2 DEFAULT_SETTINGS;

   static {
      GameContentLambda content = GameContentLambda.PRACTICE_LABEL_ALT;
      // Built once at class load and shared by every reader of DEFAULT_SETTINGS.
      DEFAULT_SETTINGS = new b_2(content, false, -107092766);
   }
}
