package app.theme;

import androidx.compose.ui.graphics.a_2;

public abstract class EnergyColors {
   public static final long primary;
   public static final long secondary;
   public static final long tertiary;

   static {
      // Only three of these results are stored; the rest are computed and then discarded.
      a_2.d(4285953654L);
      primary = a_2.d(4294503881L);
      a_2.d(4281545810L);
      a_2.d(4289210922L);
      a_2.d(4288179157L);
      a_2.d(4281347886L);
      a_2.c(861124688);
      a_2.d(4288179157L);
      a_2.d(4288179157L);
      a_2.d(4281347886L);
      a_2.d(4281347886L);
      a_2.d(4281347886L);
      a_2.d(4281545810L);
      // secondary and tertiary are built from the same argument.
      secondary = a_2.d(4281347886L);
      tertiary = a_2.d(4281347886L);
      a_2.d(4281347886L);
      a_2.d(4290230199L);
      a_2.d(4281347886L);
   }
}
