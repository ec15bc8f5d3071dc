/*
 * Holds a width of 30 and two clip modifiers built from g0_2 shapes that extend the clip by that
 * value.
 */
package w;

public abstract class h0_2 {
    public static final float a;

    public static final y0.l_2 b;

    public static final y0.l_2 c;

    static {
        a = 30;
        int ignored = y0.l_2.a;
        y0.i_2 base = y0.i_2.b;
        b = androidx.compose.ui.draw.a_2.b(base, new g0_2(0));
        c = androidx.compose.ui.draw.a_2.b(base, new g0_2(1));
    }

    public static final y0.l_2 a(y0.l_2 modifier, x.m1_2 orientation) {
        // Vertical picks c, which extends the clip sideways; any other orientation picks b, which
        // extends it up and down.
        return modifier.k(orientation == x.m1_2.Vertical ? c : b);
    }
}
