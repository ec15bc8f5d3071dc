/*
 * Singleton energy color with no state. toList returns the list getGradientColors gives for this
 * instance.
 */
package app.theme;

import app.components.AppComponentsKt;

import java.util.List;

public final class LowEnergyColor implements EnergyColor {
   public static final LowEnergyColor instance;

   static {
      instance = new LowEnergyColor();
   }

   public List toList() {
      return AppComponentsKt.getGradientColors((EnergyColor)this);
   }

   public String toString() {
      return "LowEnergyColor";
   }

   public int hashCode() {
      // Fixed value, matching equals, which checks only the type.
      return 432909822;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof LowEnergyColor;
      }
   }
}
