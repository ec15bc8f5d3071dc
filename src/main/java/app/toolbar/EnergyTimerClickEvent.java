/*
 * Toolbar event for a tap on the energy timer, carrying a visible flag. Equality and hash depend
 * only on that flag, so there are just two distinct values.
 */
package app.toolbar;


public final class EnergyTimerClickEvent implements Event {
   public final boolean visible;

   public EnergyTimerClickEvent(boolean visible) {
      this.visible = visible;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof EnergyTimerClickEvent)) {
            return false;
         }

         EnergyTimerClickEvent event = (EnergyTimerClickEvent)other;
         if (this.visible != event.visible) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Boolean.hashCode(this.visible);
   }

   public final String toString() {
      // Yields OnEnergyTimerClick(visible=true) or OnEnergyTimerClick(visible=false).
      return new StringBuilder("OnEnergyTimerClick(visible=").append(this.visible).append(")").toString();
   }
}
