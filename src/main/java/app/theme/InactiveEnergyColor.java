/*
 * Field-less singleton energy color whose toList defers to getGradientColors, passing itself.
 */
package app.theme;

import app.components.AppComponentsKt;

import java.util.List;

public final class InactiveEnergyColor implements EnergyColor {
   public static final InactiveEnergyColor instance;

   static {
      instance = new InactiveEnergyColor();
   }

   public List toList() {
      return AppComponentsKt.getGradientColors((EnergyColor)this);
   }

   public String toString() {
      return "InactiveEnergyColor";
   }

   public int hashCode() {
      return 1568174713;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by type alone, so it agrees with the constant hashCode.
         return other instanceof InactiveEnergyColor;
      }
   }
}
