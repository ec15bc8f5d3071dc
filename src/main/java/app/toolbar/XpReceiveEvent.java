/*
 * Toolbar event carrying an amount of received xp. Equality and hash depend only on xpAmount, so
 * events with the same amount compare equal.
 */
package app.toolbar;


public final class XpReceiveEvent implements Event {
   public final int xpAmount;

   public XpReceiveEvent(int xpAmount) {
      this.xpAmount = xpAmount;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof XpReceiveEvent)) {
            return false;
         }

         XpReceiveEvent event = (XpReceiveEvent)other;
         if (this.xpAmount != event.xpAmount) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Integer.hashCode(this.xpAmount);
   }

   public final String toString() {
      // Yields text such as OnXpReceive(xpAmount=20).
      return new StringBuilder("OnXpReceive(xpAmount=").append(this.xpAmount).append(")").toString();
   }
}
