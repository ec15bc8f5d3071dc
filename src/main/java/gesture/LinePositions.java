/*
 * Immutable value of two points and a color, each held as a long. Its equality, hashing and text
 * all go through point and color helpers.
 */
package gesture;

import colors.ColorUtils;
import geometry.ColorValue;
import app.ui9.ComposeHelpers;
import unnamed.StringHelpers;

public final class LinePositions {
   public final long endPoint;
   public final long startPoint;
   public final long color;

   /**
    * Parameters run start, end, color, while the fields declare endPoint first; keep call sites in
    * parameter order.
    */
   public LinePositions(long startPoint, long endPoint, long color) {
      super();
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.color = color;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinePositions)) {
         return false;
      } else {
         LinePositions that = (LinePositions)other;
         if (!ColorValue.same(this.startPoint, that.startPoint)) {
            return false;
         } else if (!ColorValue.same(this.endPoint, that.endPoint)) {
            return false;
         } else {
            return ColorUtils.equalColors(this.color, that.color);
         }
      }
   }

   public int hashCode() {
      // The start point's hash times 31 seeds hashLong together with the end point; the color's
      // hash is added last.
      return ComposeHelpers.hashLong(this.endPoint, Long.hashCode(this.startPoint) * 31, 31) + ColorUtils.hashColor(this.color);
   }

   public String toString() {
      String start = ColorValue.format(this.startPoint);
      String end = ColorValue.format(this.endPoint);
      String colorText = ColorUtils.toColorString(this.color);
      // Gives text such as LinePositions(startPoint=A, endPoint=B, color=C), with each part
      // formatted by its helper.
      return StringHelpers.finish(StringHelpers.concat("LinePositions(startPoint=", start, ", endPoint=", end, ", color="), colorText, ")");
   }
}
