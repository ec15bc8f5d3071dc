/*
 * Stateless singleton energy color. toList hands this instance to getGradientColors as its only
 * argument and returns the result.
 */
package app.theme;

import app.components.AppComponentsKt;

import java.util.List;

public final class EndingEnergyColor implements EnergyColor {
   public static final EndingEnergyColor instance;

   static {
      instance = new EndingEnergyColor();
   }

   public List toList() {
      return AppComponentsKt.getGradientColors((EnergyColor)this);
   }

   public String toString() {
      return "EndingEnergyColor";
   }

   public int hashCode() {
      return 1117592189;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Type alone decides equality, which matches the constant hashCode above.
         return other instanceof EndingEnergyColor;
      }
   }
}
