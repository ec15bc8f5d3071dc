/*
 * Builds one shared Material Shapes once: small and medium corners rounded by 4, large corners
 * square.
 */
package app.theme;

import shapes.CornerShapes;
import androidx.compose.material.Shapes;

public abstract class AppShapes {
   public static final Shapes defaultShapes;

   static {
      defaultShapes = new Shapes(CornerShapes.rounded(4), CornerShapes.rounded(4), CornerShapes.rounded(0));
   }
}
