/*
 * Toolbar event carrying a number of received tokens. Equality and hash depend only on tokens, so
 * two events with the same count compare equal and hash alike.
 */
package app.toolbar;


public final class TokensReceiveEvent implements Event {
   public final int tokens;

   public TokensReceiveEvent(int tokens) {
      this.tokens = tokens;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TokensReceiveEvent)) {
            return false;
         }

         TokensReceiveEvent event = (TokensReceiveEvent)other;
         if (this.tokens != event.tokens) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Integer.hashCode(this.tokens);
   }

   public final String toString() {
      // Yields text such as OnTokensReceive(tokens=4).
      return new StringBuilder("OnTokensReceive(tokens=").append(this.tokens).append(")").toString();
   }
}
