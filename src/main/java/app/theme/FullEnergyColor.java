/*
 * Singleton FullEnergyColor with no fields; its list is whatever getGradientColors returns for
 * this instance.
 */
package app.theme;

import app.components.AppComponentsKt;

import java.util.List;

public final class FullEnergyColor implements EnergyColor {
   public static final FullEnergyColor instance;

   static {
      instance = new FullEnergyColor();
   }

   public List toList() {
      return AppComponentsKt.getGradientColors((EnergyColor)this);
   }

   public String toString() {
      return "FullEnergyColor";
   }

   public int hashCode() {
      // Constant hash, consistent with equals, which accepts every FullEnergyColor.
      return -1961383339;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof FullEnergyColor;
      }
   }
}
