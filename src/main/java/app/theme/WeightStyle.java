/*
 * Three field-less WeightStyle constants, light, regular and bold, created at class load and
 * shared by every caller.
 */
package app.theme;

import core.ProgressIndicator;

public final class WeightStyle extends ProgressIndicator {
   public static final WeightStyle light;
   public static final WeightStyle regular;
   public static final WeightStyle bold;

   static {
      light = new WeightStyle();
      regular = new WeightStyle();
      bold = new WeightStyle();
   }
}
