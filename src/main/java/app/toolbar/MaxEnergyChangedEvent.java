/*
 * Toolbar event carrying a new maximum energy. Equality and hash depend only on maxEnergy, so
 * events with the same maximum are interchangeable in sets and as map keys.
 */
package app.toolbar;


public final class MaxEnergyChangedEvent implements Event {
   public final int maxEnergy;

   public MaxEnergyChangedEvent(int maxEnergy) {
      this.maxEnergy = maxEnergy;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof MaxEnergyChangedEvent)) {
            return false;
         }

         MaxEnergyChangedEvent event = (MaxEnergyChangedEvent)other;
         if (this.maxEnergy != event.maxEnergy) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Integer.hashCode(this.maxEnergy);
   }

   public final String toString() {
      // Yields text such as OnMaxEnergyChanged(maxEnergy=10).
      return new StringBuilder("OnMaxEnergyChanged(maxEnergy=").append(this.maxEnergy).append(")").toString();
   }
}
