/*
 * Toolbar event for a tap on a profile that cannot be opened, carrying a visible flag. Equality
 * and hash depend only on that flag, so only two distinct events exist.
 */
package app.toolbar;


public final class UnavailableProfileClickEvent implements Event {
   public final boolean visible;

   public UnavailableProfileClickEvent(boolean visible) {
      this.visible = visible;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof UnavailableProfileClickEvent)) {
            return false;
         }

         UnavailableProfileClickEvent event = (UnavailableProfileClickEvent)other;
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
      // Yields OnUnavailableProfileClick(visible=true) or
      // OnUnavailableProfileClick(visible=false).
      return new StringBuilder("OnUnavailableProfileClick(visible=").append(this.visible).append(")").toString();
   }
}
