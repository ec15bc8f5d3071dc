/*
 * Measure policy with seven shared instances: b through h hold kinds 0 to 6, and e switches on the
 * kind. Kinds 1, 2 and 4 measure every child with the incoming constraints. Kind 5 measures every
 * child when there are any. Kind 3 measures exactly one child and checks its baselines. Kinds 0
 * and 6 measure no children and size from the constraints alone. Each case ends in r1.k0_2.u0 with
 * a width, a height and a placement object for that case.
 */
package w;

import java.util.ArrayList;
import java.util.List;

import app.lambda2.n3_2;

public final class d1_2 implements r1.i0_2 {
    public static final d1_2 b = new d1_2(0);
    public static final d1_2 c = new d1_2(1);
    public static final d1_2 d = new d1_2(2);
    public static final d1_2 e = new d1_2(3);
    public static final d1_2 f = new d1_2(4);
    public static final d1_2 g = new d1_2(5);
    public static final d1_2 h = new d1_2(6);

    /**
     * The constructor is public, so any kind outside 0 to 5 reaches the default branch.
     */
    public final int a;

    public d1_2(int kind) {
        this.a = kind;
    }

    @Override
    public final r1.j0_2 e(r1.k0_2 scope, List measurables, long constraints) {
        switch (a) {
            // Measures no children; the size comes from l2.a_2.j and l2.a_2.i of the constraints,
            // and v.v1_2.O does the placing.
            case 0: {
                return r1.k0_2.u0(
                        scope,
                        l2.a_2.j(constraints),
                        l2.a_2.i(constraints),
                        v.v1_2.O
                );
            }
            case 1: {
                // Children are measured in list order with the same, unchanged constraints.
                ArrayList placeables = new ArrayList<>(measurables.size());
                int n = measurables.size();
                for (int i = 0; i < n; i++) {
                    placeables.add(((r1.h0_2) measurables.get(i)).e(constraints));
                }
                // The size comes from the constraints, not from the children; u.v_2 with tag 1
                // carries the placeables.
                int width = l2.a_2.h(constraints);
                int height = l2.a_2.g(constraints);
                return r1.k0_2.u0(scope, width, height, new u.v_2(1, placeables));
            }
            case 2: {
                ArrayList placeables = new ArrayList<>(measurables.size());
                int n = measurables.size();
                for (int i = 0; i < n; i++) {
                    placeables.add(((r1.h0_2) measurables.get(i)).e(constraints));
                }
                // An empty list leaves both results at 0. Example: fields s of 10 and 40 and G of
                // 25 and 5 give 40 by 25, taken from different children.
                int maxW = 0;
                int count = placeables.size();
                for (int i = 0; i < count; i++) {
                    maxW = Math.max(maxW, ((r1.x0_2) placeables.get(i)).s);
                }
                int maxH = 0;
                for (int i = 0; i < count; i++) {
                    maxH = Math.max(maxH, ((r1.x0_2) placeables.get(i)).G);
                }
                return r1.k0_2.u0(
                        scope,
                        maxW,
                        maxH,
                        new u.v_2(3, placeables)
                );
            }
            case 3: {
                // Any child count other than one throws before anything is measured.
                if (!(measurables.size() == 1)) {
                    throw new IllegalArgumentException(
                            "text for Snackbar expected to have exactly only one child".toString()
                    );
                }
                r1.x0_2 placeable = ((r1.h0_2) e10.k0_2.J(measurables)).e(constraints);
                int rawFirst = placeable.o(r1.d_2.a);
                int rawLast = placeable.o(r1.d_2.b);
                // A value of Integer.MIN_VALUE from o counts as a missing baseline, and either
                // missing one throws.
                boolean hasFirst = rawFirst != Integer.MIN_VALUE;
                if (!hasFirst) {
                    throw new IllegalArgumentException("No baselines for text".toString());
                }
                boolean hasLast = rawLast != Integer.MIN_VALUE;
                if (!hasLast) {
                    throw new IllegalArgumentException("No baselines for text".toString());
                }
                // A single-line text uses a smaller minimum height than a multi-line one.
                int baseline = Math.max(scope.Q(rawFirst == rawLast ? n3_2.e : n3_2.f), placeable.G);
                // The width comes from the constraints whatever the child measures.
                int width = l2.a_2.h(constraints);
                return r1.k0_2.u0(
                        scope,
                        width,
                        baseline,
                        new k_2(baseline, placeable)
                );
            }
            case 4: {
                ArrayList placeables = new ArrayList<>(measurables.size());
                int n = measurables.size();
                for (int i = 0; i < n; i++) {
                    placeables.add(((r1.h0_2) measurables.get(i)).e(constraints));
                }
                // Widest placeable, the first one on ties.
                r1.x0_2 maxW = null;
                if (!placeables.isEmpty()) {
                    Object best = placeables.get(0);
                    int bestW = ((r1.x0_2) best).s;
                    // The scan covers index 1 through the value of e10.a0_2.f inclusive, and is
                    // skipped when that value is below 1. Example: s values of 10, 30 and 30 keep
                    // the second child, since only a strictly larger s replaces best.
                    int last = e10.a0_2.f(placeables);
                    if (1 <= last) {
                        for (int i = 1; ; i++) {
                            Object candidate = placeables.get(i);
                            int candidateW = ((r1.x0_2) candidate).s;
                            if (bestW < candidateW) {
                                best = candidate;
                                bestW = candidateW;
                            }
                            if (i == last) break;
                        }
                    }
                    maxW = (r1.x0_2) best;
                }
                // With no children, width and height fall back to l2.a_2.j and l2.a_2.i of the
                // constraints.
                int width = maxW != null ? maxW.s : l2.a_2.j(constraints);
                // Tallest placeable, the first one on ties.
                r1.x0_2 maxH = null;
                if (!placeables.isEmpty()) {
                    Object best = placeables.get(0);
                    int bestH = ((r1.x0_2) best).G;
                    int last = e10.a0_2.f(placeables);
                    if (1 <= last) {
                        for (int i = 1; ; i++) {
                            Object candidate = placeables.get(i);
                            int candidateH = ((r1.x0_2) candidate).G;
                            if (bestH < candidateH) {
                                best = candidate;
                                bestH = candidateH;
                            }
                            if (i == last) break;
                        }
                    }
                    maxH = (r1.x0_2) best;
                }
                int height = maxH != null ? maxH.G : l2.a_2.i(constraints);
                return r1.k0_2.u0(
                        scope, width, height,
                        new u.v_2(6, placeables)
                );
            }
            case 5: {
                int size = measurables.size();
                // No children gives a 0 by 0 layout placed through z1.w_2.Z.
                if (size == 0) {
                    return r1.k0_2.u0(scope, 0, 0, z1.w_2.Z);
                }
                if (size != 1) {
                    ArrayList placeables = new ArrayList<>(measurables.size());
                    int n = measurables.size();
                    for (int i = 0; i < n; i++) {
                        placeables.add(((r1.h0_2) measurables.get(i)).e(constraints));
                    }
                    // With several children, the size is the largest s and the largest G found,
                    // each from any child.
                    int totalW = 0, totalH = 0;
                    int last = e10.a0_2.f(placeables);
                    if (last >= 0) {
                        for (int i = 0; ; i++) {
                            r1.x0_2 placeable = (r1.x0_2) placeables.get(i);
                            totalW = Math.max(totalW, placeable.s);
                            totalH = Math.max(totalH, placeable.G);
                            if (i == last) break;
                        }
                    }
                    return r1.k0_2.u0(
                            scope, totalW, totalH,
                            new u.v_2(7, placeables)
                    );
                }
                // A single child is measured alone, its s and G become the layout size, and u.x_2
                // with tag 13 places it.
                r1.x0_2 placeable = ((r1.h0_2) measurables.get(0)).e(constraints);
                return r1.k0_2.u0(
                        scope,
                        placeable.s,
                        placeable.G,
                        new u.x_2(13, placeable)
                );
            }
            // Kind 6 and any unmatched kind are sized like kind 0 but placed through g4.p_2.R.
            default:
                return r1.k0_2.u0(
                        scope,
                        l2.a_2.j(constraints),
                        l2.a_2.i(constraints),
                        g4.p_2.R
                );
        }
    }
}
