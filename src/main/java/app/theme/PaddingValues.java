package app.theme;

import shapes.CornerShapes;
import styles.ShapeSet;

public abstract class PaddingValues {
   public static final ShapeSet defaultPadding;

   static {
      // Two shapes are rounded by 4, and the third has no rounding.
      defaultPadding = new ShapeSet(CornerShapes.rounded((float)4), CornerShapes.rounded((float)4), CornerShapes.rounded(0));
   }
}
