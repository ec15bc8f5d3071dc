/*
 * Three constant b_2 values, each built once at class load from an i_2 member, false and an
 * integer.
 */
package app.quiz.result2;

import app.ui.game.i_2;
import u0.b_2;

public abstract class ThemeKeys {
    public static final b_2 primaryToken = new b_2(i_2.S, false, 1203871021);
    public static final b_2 secondaryToken = new b_2(i_2.T, false, -474196332);
    public static final b_2 tertiaryToken = new b_2(i_2.U, false, -1881511207);
}
