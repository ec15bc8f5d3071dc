/*
 * Builds Compose color values from fixed 32-bit literals when the class loads, and keeps three of
 * them in fields.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class EnergyColors {
   public static final long primary;
   public static final long secondary;
   public static final long tertiary;

   static {
      ColorKt.Color(4285953654L);
      primary = ColorKt.Color(4294503881L);
      ColorKt.Color(4281545810L);
      ColorKt.Color(4289210922L);
      ColorKt.Color(4288179157L);
      ColorKt.Color(4281347886L);
      ColorKt.Color(861124688);
      ColorKt.Color(4288179157L);
      ColorKt.Color(4288179157L);
      ColorKt.Color(4281347886L);
      ColorKt.Color(4281347886L);
      ColorKt.Color(4281347886L);
      ColorKt.Color(4281545810L);
      // secondary and tertiary come from the same literal, so they hold equal values, yet each
      // field has to be edited on its own.
      secondary = ColorKt.Color(4281347886L);
      tertiary = ColorKt.Color(4281347886L);
      ColorKt.Color(4281347886L);
      ColorKt.Color(4290230199L);
      ColorKt.Color(4281347886L);
   }
}
