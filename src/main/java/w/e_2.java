/*
 * Abstract base that stores the enabled flag, interaction source, click handler and the key state
 * shared with its owner. It builds an o1.o0_2 node around a d_2 handler, keeps it in Z, and
 * forwards A and h0 to it.
 */
package w;

import kotlin.jvm.functions.Function0;

public abstract class e_2 extends t1.j_2
        implements s1.f_2, t1.h_2, t1.m1_2 {

    public boolean U;

    public z.n_2 V;

    public Function0 W;

    public final a_2 X;

    public final v.k0_2 Y;

    public final o1.h0_2 Z;

    public e_2(boolean enabled, z.n_2 interactionSource, Function0 onClick, a_2 keyState) {
        this.U = enabled;
        this.V = interactionSource;
        this.W = onClick;
        this.X = keyState;
        this.Y = new v.k0_2(this, 1);
        d_2 pointerHandler = new d_2(this, null);
        o1.k_2 emptyEvent = o1.g0_2.a;
        o1.o0_2 node = new o1.o0_2(pointerHandler);
        M0(node);
        this.Z = node;
    }

    @Override
    public final void A(o1.k_2 event, o1.l_2 pass, long bounds) {
        ((o1.o0_2) this.Z).A(event, pass, bounds);
    }

    @Override
    public final void h0() {
        ((o1.o0_2) this.Z).h0();
    }
}
