package app.state;

import app.ui.game.GameContentLambda;

import u0.b_2;

public abstract class AppSettings {
    public static final b_2 dividerContent;

    static {
        GameContentLambda content = GameContentLambda.DIVIDER_CONTENT;
        // Built once when the class loads; every reader shares this one holder.
        dividerContent = new b_2(content, false, -396196706);
    }
}
