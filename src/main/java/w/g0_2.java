package w;

public final class g0_2 implements e1.x0_2 {

    public final int s;

    public g0_2(int kind) {
        this.s = kind;
    }

    @Override
    public final e1.n0_2 f(long size, l2.l_2 layoutDirection, l2.b_2 density) {
        switch (s) {
            case 0: {
                // Extends the clip vertically by the inset on both sides.
                float inset = density.Q(h0_2.a);
                // With inset 30 and size 100x200, the clip rectangle runs from (0,-30) to
                // (100,230).
                return new e1.l0_2(new d1.d_2(0.0f, -inset, d1.f_2.d(size), d1.f_2.b(size) + inset));
            }
            case 1: {
                // Extends the clip horizontally by the inset on both sides.
                float inset = density.Q(h0_2.a);
                // With inset 30 and size 100x200, the clip rectangle runs from (-30,0) to
                // (130,200).
                return new e1.l0_2(new d1.d_2(-inset, 0.0f, d1.f_2.d(size) + inset, d1.f_2.b(size)));
            }
            default:
                // Kinds other than 0 and 1 clip to exactly the given size.
                return new e1.l0_2(ez.d_2.d0(d1.c_2.b, size));
        }
    }

    @Override
    public final String toString() {
        switch (s) {
            // Only kind 2 has a named string form.
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
