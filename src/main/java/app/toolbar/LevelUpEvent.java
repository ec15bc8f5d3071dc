/*
 * Toolbar event carrying a new level together with its maxXp. Both fields take part in equality,
 * hashing and the text form, so events differing in either field are unequal.
 */
package app.toolbar;


public final class LevelUpEvent implements Event {
   public final int level;
   public final int maxXp;

   public LevelUpEvent(int level, int maxXp) {
      this.level = level;
      this.maxXp = maxXp;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof LevelUpEvent)) {
            return false;
         }

         LevelUpEvent event = (LevelUpEvent)other;
         if (this.level != event.level || this.maxXp != event.maxXp) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Combines the fields as level * 31 + maxXp; level 2 with maxXp 100 gives 62 + 100 = 162.
      return Integer.hashCode(this.maxXp) + Integer.hashCode(this.level) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("OnLevelUp(level=");
      builder.append(this.level);
      builder.append(", maxXp=");
      // Yields text such as OnLevelUp(level=2, maxXp=100).
      return builder.append(this.maxXp).append(")").toString();
   }
}
