/*
 * Toolbar event reporting whether the user is fresh. Equality and hash depend only on isFresh, so
 * any two events with the same flag compare equal.
 */
package app.toolbar;


public final class UserFreshStatusChangedEvent implements Event {
   public final boolean isFresh;

   public UserFreshStatusChangedEvent(boolean isFresh) {
      this.isFresh = isFresh;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof UserFreshStatusChangedEvent)) {
            return false;
         }

         UserFreshStatusChangedEvent event = (UserFreshStatusChangedEvent)other;
         if (this.isFresh != event.isFresh) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isFresh);
   }

   public final String toString() {
      // Yields OnUserFreshStatusChanged(isFresh=true) or OnUserFreshStatusChanged(isFresh=false).
      return new StringBuilder("OnUserFreshStatusChanged(isFresh=").append(this.isFresh).append(")").toString();
   }
}
