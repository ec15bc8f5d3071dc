package app.theme;

import shapes.CornerShapes;
import androidx.compose.material.Shapes;

public abstract class PaddingValues {
   public static final Shapes defaultPadding;

   static {
      // Two shapes are rounded by 4, and the third has no rounding.
      defaultPadding = new Shapes(CornerShapes.rounded((float)4), CornerShapes.rounded((float)4), CornerShapes.rounded(0));
   }
}
