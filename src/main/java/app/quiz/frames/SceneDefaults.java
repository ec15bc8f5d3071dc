package app.quiz.frames;

import app.lambda2.ComposeLambda2;

public abstract class SceneDefaults {
    public static final u0.b_2 defaultStyle;

    static {
        ComposeLambda2 singleton = ComposeLambda2.SingletonFourteen;
        // Built once in the static initializer and shared by every reader.
        defaultStyle = new u0.b_2(singleton, false, -1998345507);
    }
}
