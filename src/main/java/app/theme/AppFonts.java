package app.theme;

import com.prinolix.ed.R;

import app.ui.common.UiScreens;
import font.LoadedFontFamily;
import font.TypefaceFamilies;
import font.TypefaceFamily;
import font.Weight;
import fontres.FontResources;
import styles.TextStyleWrapper;
import text.TextStyleSpec;
import typeface.FontFamilies;

public abstract class AppFonts {
   /**
    * These initialisers run before the static block, in textual order. If any font load throws,
    * class initialisation fails and no field here is usable.
    */
   public static final LoadedFontFamily bebasNeueBold = FontFamilies.from(FontResources.load(R.font.bebas_neue_bold));
   public static final LoadedFontFamily bebasNeueRegular = FontFamilies.from(FontResources.load(R.font.bebas_neue_regular));
   public static final LoadedFontFamily firaSansCondensedBold;
   public static final LoadedFontFamily firaSansCondensedRegular;
   public static final LoadedFontFamily firaSansCondensedMedium;
   public static final LoadedFontFamily firaSansCondensedBoldItalic;
   public static final LoadedFontFamily firaSansMedium;
   public static final LoadedFontFamily firaSansCondensedItalic;
   public static final TextStyleWrapper defaultTextStyle;

   static {
      // The result is dropped; the same holds for the other unassigned loads below.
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
      TypefaceFamily family = TypefaceFamilies.defaultFamily;
      Weight weight = Weight.standard;
      // The default style takes a size derived from 16, the standard weight and the default
      // family.
      long size = UiScreens.toTextSize(16);
      TextStyleSpec style = new TextStyleSpec(0L, size, weight, family, 0, 0, 0L, 16777177);
      defaultTextStyle = new TextStyleWrapper(style, 15871);
   }
}
