/*
 * Maps pointer offsets onto a text layout. clampOffset pins an offset into bounds derived from the
 * two coordinate fields, and toTargetOffset converts it through source.l(target, ...). toCell and
 * isWithinBounds combine these steps and then query the layout. Both coordinate fields are mutable
 * and may be null; until they are set, offsets pass through unconverted and clamping falls back to
 * geometry.Rect.e.
 */
package app.scene.state;

public final class OffsetClamper {
    public uilayout.LayoutCoordinates sourceCoords;
    public uilayout.LayoutCoordinates targetCoords;
    public final textlayout.TextLayout layout;

    public OffsetClamper(textlayout.TextLayout layout) {
        this.layout = layout;
    }

    /**
     * Bounds come from targetCoords.b(sourceCoords, true) only when sourceCoords is set and its
     * L() is true. Otherwise, or when that call yields null, geometry.Rect.e is used.
     */
    public final long clampOffset(long offset) {
        uilayout.LayoutCoordinates coords = this.sourceCoords;
        geometry.Rect bounds = geometry.Rect.e;
        if (coords != null) {
            geometry.Rect alignedBounds = null;
            if (coords.L()) {
                uilayout.LayoutCoordinates targetCoords = this.targetCoords;
                if (targetCoords != null) {
                    alignedBounds = targetCoords.b(coords, true);
                }
                geometry.Rect resolved = alignedBounds;
                bounds = resolved != null ? resolved : bounds;
            }
        }
        // x is held within [bounds.a, bounds.c] and y within [bounds.b, bounds.d]. With a=0 and
        // c=100, x=130 gives 100, x=-5 gives 0, and x=40 stays 40.
        float x = geometry.Offset.c(offset);
        float left = bounds.a;
        if (!(x < left)) {
            float x_2 = geometry.Offset.c(offset);
            left = bounds.c;
            if (!(x_2 > left)) {
                left = geometry.Offset.c(offset);
            }
        }
        float y = geometry.Offset.d(offset);
        float top = bounds.b;
        if (!(y < top)) {
            float y_2 = geometry.Offset.d(offset);
            top = bounds.d;
            if (!(y_2 > top)) {
                top = geometry.Offset.d(offset);
            }
        }
        return extras.Offsets.of(left, top);
    }

    /**
     * With shouldClamp false, the raw offset is converted as is, so points outside the bounds
     * reach offsetForPosition unclamped.
     */
    public final int toCell(long offset, boolean shouldClamp) {
        long pointOffset = toTargetOffset(shouldClamp ? clampOffset(offset) : offset);
        return this.layout.offsetForPosition(pointOffset);
    }

    /**
     * Always clamps first, then finds the line at the converted y. It returns true only if x lies
     * between that line's left and right extents, both ends inclusive.
     */
    public final boolean isWithinBounds(long offset) {
        long pointOffset = toTargetOffset(clampOffset(offset));
        float y = geometry.Offset.d(pointOffset);
        int row = this.layout.lineForVerticalPosition(y);
        float x = geometry.Offset.c(pointOffset);
        float minX = this.layout.lineLeft(row);
        if (x >= minX) {
            x = geometry.Offset.c(pointOffset);
            float maxX = this.layout.lineRight(row);
            if (x <= maxX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts only when both coordinates are present and both report L() true; in every other
     * case the offset is returned unchanged.
     */
    public final long toTargetOffset(long offset) {
        uilayout.LayoutCoordinates source = this.sourceCoords;
        if (source != null) {
            uilayout.LayoutCoordinates target = this.targetCoords;
            geometry.Offset mapped = null;
            boolean bothLaidOut = false;
            if (target != null) {
                if (source.L()) {
                    if (target.L()) {
                        bothLaidOut = true;
                    }
                }
                if (bothLaidOut) {
                    mapped = new geometry.Offset(source.l(target, offset));
                }
                if (mapped != null) {
                    offset = mapped.a;
                }
            }
        }
        return offset;
    }

}
