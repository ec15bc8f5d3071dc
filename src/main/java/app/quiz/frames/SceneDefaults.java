/*
 * Wraps ComposeLambda2.SingletonFourteen once, at class load, in a ComposableLambda kept in
 * defaultStyle for shared use.
 */
package app.quiz.frames;

import app.lambda2.ComposeLambda2;

public abstract class SceneDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultStyle;

    static {
        ComposeLambda2 singleton = ComposeLambda2.SingletonFourteen;
        defaultStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1998345507, false, singleton);
    }
}
