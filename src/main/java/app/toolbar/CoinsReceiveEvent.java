/*
 * Toolbar event carrying a number of coins. Equality, hash and text form depend only on
 * coinsAmount, so two events with the same amount match in sets and as map keys.
 */
package app.toolbar;


public final class CoinsReceiveEvent implements Event {
   public final int coinsAmount;

   public CoinsReceiveEvent(int coinsAmount) {
      this.coinsAmount = coinsAmount;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CoinsReceiveEvent)) {
            return false;
         }

         CoinsReceiveEvent event = (CoinsReceiveEvent)other;
         if (this.coinsAmount != event.coinsAmount) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Integer.hashCode(this.coinsAmount);
   }

   public final String toString() {
      // Yields text such as OnCoinsReceive(coinsAmount=5).
      return new StringBuilder("OnCoinsReceive(coinsAmount=").append(this.coinsAmount).append(")").toString();
   }
}
