/*
 * An immutable OffsetResultBase holding an x and a y offset, with value-based equals, hashCode and
 * toString.
 */
package app.letter;

public final class OffsetResult extends OffsetResultBase {
    public final float offsetX;
    public final float offsetY;

    public OffsetResult(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public String toString() {
        return "Result(offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ")";
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.offsetX);
        // Order matters here: (1, 2) and (2, 1) get different hashes because the x hash is
        // multiplied by 31 first.
        result = result * 31 + Float.hashCode(this.offsetY);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OffsetResult) {
                OffsetResult that = (OffsetResult)other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches Float.hashCode, so equal objects always hash alike.
                if (Float.compare(this.offsetX, that.offsetX) == 0 && Float.compare(this.offsetY, that.offsetY) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
