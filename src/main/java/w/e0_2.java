/*
 * Semantics node that publishes the role when one is set, a click action labelled T, a long-click
 * action labelled W when X is set, and x1.p_2.j when S is false.
 */
package w;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e0_2 extends y0.k_2 implements t1.o1_2 {

    public boolean S;
    public String T;
    public x1.g_2 U;
    public Function0 V;
    public String W;
    public Function0 X;

    public e0_2(boolean enabled, String label, x1.g_2 role, Function0 onClick) {
        this.S = enabled;
        this.T = label;
        this.U = role;
        this.V = onClick;
        // W and X start null, so no long-click entry is added until they are assigned.
        this.W = null;
        this.X = null;
    }

    @Override
    public final void L(x1.j_2 semantics) {
        x1.g_2 role = this.U;
        if (role != null) {
            x1.s_2.e(semantics, role.a);
        }

        String label = this.T;
        // d0_2 with tag 0 serves the click, and tag 1 the long click.
        d0_2 clickAction = new d0_2(this, 0);
        x10.r_2[] properties = x1.s_2.a;
        semantics.n(x1.i_2.b, new x1.a_2(label, clickAction));

        if (this.X != null) {
            String longClickLabel = this.W;
            d0_2 longClickAction = new d0_2(this, 1);
            semantics.n(x1.i_2.c, new x1.a_2(longClickLabel, longClickAction));
        }

        if (!this.S) {
            semantics.n(x1.p_2.j, Unit.a);
        }
    }

    @Override
    public final boolean l0() {
        return true;
    }
}
