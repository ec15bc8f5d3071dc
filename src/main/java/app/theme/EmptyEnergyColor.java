/*
 * Stateless singleton energy color whose list comes from getGradientColors, which receives this
 * instance.
 */
package app.theme;

import app.components.AppComponentsKt;

import java.util.List;

public final class EmptyEnergyColor implements EnergyColor {
   public static final EmptyEnergyColor instance;

   static {
      instance = new EmptyEnergyColor();
   }

   public List toList() {
      return AppComponentsKt.getGradientColors((EnergyColor)this);
   }

   public String toString() {
      return "EmptyEnergyColor";
   }

   public int hashCode() {
      // A fixed value keeps hashCode consistent with equals, which treats every instance as equal.
      return 29873317;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any EmptyEnergyColor matches, so a second instance would still equal the shared one.
         return other instanceof EmptyEnergyColor;
      }
   }
}
