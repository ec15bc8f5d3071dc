/*
 * Measure policy that places children at rectangles supplied by sizeProvider. The i-th measurable
 * is measured with constraints built from the floored width and height of the i-th rect and paired
 * with that rect's rounded top-left corner. Null rects skip their child, and a null list hands
 * null pairs to ItemsFunction. The layout size comes from the incoming constraints, not from the
 * children.
 */
package app.scene.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ShapeMeasurePolicy implements uilayout.MeasurePolicy {
    public final Function0 sizeProvider;

    public ShapeMeasurePolicy(Function0 sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    @Override public uilayout.MeasureResult e(uilayout.MeasureScope scope, List measurables, long constraints) {
        List sizes = (List) sizeProvider.invoke();
        ArrayList pairs = null;
        if (sizes != null) {
            int size = sizes.size();
            ArrayList<Pair<uilayout.Placeable, unit.IntOffset>> items = new ArrayList<Pair<uilayout.Placeable, unit.IntOffset>>(size);
            // Measurables are looked up by position in sizes, so there must be at least as many
            // measurables as rects, or get throws IndexOutOfBoundsException.
            for (int i = 0; i < sizes.size(); i++) {
                geometry.Rect bounds = (geometry.Rect) sizes.get(i);
                Pair<uilayout.Placeable, unit.IntOffset> pair = null;
                if (bounds != null) {
                    // The width is floor(c - a) and the height is floor(d - b), so a=10.4 and
                    // c=50.9 give a width of floor(40.5) = 40.
                    uilayout.Placeable layout = ((uilayout.Measurable) measurables.get(i)).e(constraintutil.ConstraintsFactory.create(
                            (int) (float) Math.floor(bounds.c - bounds.a),
                            (int) (float) Math.floor(bounds.d - bounds.b),
                            5));
                    pair = new Pair<>(layout, new unit.IntOffset(packs.IntOffsets.of(rounding.Rounding.round(bounds.a), rounding.Rounding.round(bounds.b))));
                }
                if (pair != null) {
                    items.add(pair);
                }
            }
            pairs = items;
        }
        return uilayout.MeasureScope.u0(scope, unit.Constraints.h(constraints), unit.Constraints.g(constraints), new app.ui9.ItemsFunction(2, pairs));
    }
}
