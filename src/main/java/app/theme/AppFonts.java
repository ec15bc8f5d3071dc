/*
 * Loads the app's bundled font resources into FontFamily constants at class load, and builds a
 * Typography from a 16 sp, normal-weight style in the platform default family. Everything is fixed
 * once the class initializes. The aliases at the end of the class hand out the same FontFamily
 * objects under role names.
 */
package app.theme;

import com.prinolix.ed.R;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import fontres.FontResources;
import styles.TextStyleWrapper;
import typeface.FontFamilies;

public abstract class AppFonts {
   /**
    * Initialized in its declaration, before the static block runs, so heading can alias it.
    */
   public static final FontFamily bebasNeueBold = FontFamilies.from(FontResources.load(R.font.bebas_neue_bold));
   public static final FontFamily bebasNeueRegular = FontFamilies.from(FontResources.load(R.font.bebas_neue_regular));
   /**
    * These are assigned in the static block. The aliases heading, primary and regular are declared
    * after it, and Java runs static initializers in textual order, so moving those aliases above
    * the block would leave primary and regular null.
    */
   public static final FontFamily firaSansCondensedBold;
   public static final FontFamily firaSansCondensedRegular;
   public static final FontFamily firaSansCondensedMedium;
   public static final FontFamily firaSansCondensedBoldItalic;
   public static final FontFamily firaSansMedium;
   public static final FontFamily firaSansCondensedItalic;
   public static final Typography defaultTextStyle;

   static {
      FontFamilies.from(FontResources.load(R.font.fira_sans_bold));
      firaSansCondensedBold = FontFamilies.from(FontResources.load(R.font.fira_sans_condensed_bold));
      firaSansCondensedRegular = FontFamilies.from(FontResources.load(R.font.fira_sans_condensed_regular));
      firaSansCondensedMedium = FontFamilies.from(FontResources.load(R.font.fira_sans_condensed_medium));
      firaSansCondensedBoldItalic = FontFamilies.from(FontResources.load(R.font.fira_sans_condensed_bold_italic));
      firaSansMedium = FontFamilies.from(FontResources.load(R.font.fira_sans_medium));
      FontFamilies.from(FontResources.load(R.font.fira_sans_regular));
      FontFamilies.from(FontResources.load(R.font.lucida_grande));
      FontFamilies.from(FontResources.load(R.font.lucida_grande_bold));
      firaSansCondensedItalic = FontFamilies.from(FontResources.load(R.font.fira_sans_condensed_italic));
      FontFamily family = FontFamily.Companion.getDefault();
      FontWeight weight = FontWeight.Companion.getNormal();
      // 16 sp, held in a long as Compose packs its TextUnit values.
      long size = TextUnitKt.getSp(16);
      TextStyle style = TextStyleWrapper.textStyle(size, weight, family);
      // defaultTextStyle is a Typography built around that one style, not a TextStyle.
      defaultTextStyle = TextStyleWrapper.typography(style);
   }

   /** Titles and uppercase button labels: the display face, as theme.Fonts names it. */
   public static final FontFamily heading = bebasNeueBold;
   /** Labels, names and dialogue lines: the bold condensed face, as theme.Fonts names it. */
   public static final FontFamily primary = firaSansCondensedBold;
   /** Running text (the pronunciation notification): the regular condensed face. */
   public static final FontFamily regular = firaSansCondensedRegular;
}
