/*
 * LayoutConfig that carries an x and a y offset as floats, with value equality over both.
 */
package button;

public final class OffsetResult extends LayoutConfig {
   public final float offsetX;
   public final float offsetY;

   public OffsetResult(float offsetX, float offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OffsetResult)) {
         return false;
      } else {
         OffsetResult that = (OffsetResult)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. Equality
         // therefore stays consistent with Float.hashCode.
         if (Float.compare(this.offsetX, that.offsetX) != 0) {
            return false;
         } else {
            return Float.compare(this.offsetY, that.offsetY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.offsetX);
      // The hash of offsetX is weighted by 31 before the hash of offsetY is added, so the order of
      // the two values matters.
      return result * 31 + Float.hashCode(this.offsetY);
   }

   @Override
   public final String toString() {
      return "Result(offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ")";
   }
}
