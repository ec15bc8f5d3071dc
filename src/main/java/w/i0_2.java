/*
 * Draws an overlay chosen from three boolean states, after drawScope.a runs.
 */
package w;

import m0.h3_2;

public final class i0_2 implements h1_2 {
    public final h3_2 s;
    public final h3_2 G;
    public final h3_2 H;

    public i0_2(m0.c1_2 activeState,
                m0.c1_2 hoveredState,
                m0.c1_2 focusedState) {
        this.s = activeState;
        this.G = hoveredState;
        this.H = focusedState;
    }

    @Override
    public final void c(g1.e_2 scope) {
        t1.d0_2 drawScope = (t1.d0_2) scope;
        drawScope.a();
        // s takes priority: when it holds true, G and H are not read and the 0.3f fill is drawn.
        // Otherwise either G or H gives the 0.1f fill, and with all three false nothing is drawn.
        if ((Boolean) this.s.getValue()) {
            g1.g_2.B(drawScope, e1.u_2.b(e1.u_2.b, 0.3f), 0L, drawScope.d(), 0.0f, 122);
        } else if ((Boolean) this.G.getValue() || (Boolean) this.H.getValue()) {
            g1.g_2.B(drawScope, e1.u_2.b(e1.u_2.b, 0.1f), 0L, drawScope.d(), 0.0f, 122);
        }
    }
}
