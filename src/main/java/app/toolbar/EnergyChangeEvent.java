/*
 * Toolbar event carrying an energy count. Two events are equal exactly when their counts match,
 * and the hash is the count itself, so equal events always hash alike.
 */
package app.toolbar;


public final class EnergyChangeEvent implements Event {
   public final int energyCount;

   public EnergyChangeEvent(int energyCount) {
      this.energyCount = energyCount;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof EnergyChangeEvent)) {
            return false;
         }

         EnergyChangeEvent event = (EnergyChangeEvent)other;
         if (this.energyCount != event.energyCount) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Integer.hashCode(this.energyCount);
   }

   public final String toString() {
      // Yields text such as OnEnergyChange(energyCount=3).
      return new StringBuilder("OnEnergyChange(energyCount=").append(this.energyCount).append(")").toString();
   }
}
