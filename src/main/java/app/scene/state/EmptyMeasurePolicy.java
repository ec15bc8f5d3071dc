/*
 * Single shared measure policy that ignores its measurables and returns a result sized by
 * Constraints.h and Constraints.g of the incoming constraints, using PlacementBlocks.DEFAULT for
 * placement.
 */
package app.scene.state;

import java.util.List;

public final class EmptyMeasurePolicy implements uilayout.MeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();
    @Override public uilayout.MeasureResult e(uilayout.MeasureScope scope, List measurables, long constraints) {
        return uilayout.MeasureScope.u0(scope, unit.Constraints.h(constraints), unit.Constraints.g(constraints), app.ui2.PlacementBlocks.DEFAULT);
    }
}
