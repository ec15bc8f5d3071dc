/*
 * Immutable value holding a character's id, emotion id and position. Its equality, hashing and
 * text form are all built from exactly those three ints.
 */
package arcade2;

public final class ArcadeReplayCharacter {
   public final int id;
   public final int emotionId;
   public final int position;

   public ArcadeReplayCharacter(int id, int emotionId, int position) {
      this.id = id;
      this.emotionId = emotionId;
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArcadeReplayCharacter)) {
         return false;
      } else {
         ArcadeReplayCharacter character = (ArcadeReplayCharacter)other;
         if (this.id != character.id) {
            return false;
         } else if (this.emotionId != character.emotionId) {
            return false;
         } else {
            return this.position == character.position;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order id, emotionId, position with multiplier 31. For id 1,
      // emotionId 2 and position 3 this gives (2 + 1*31)*31 + 3 = 1026. Because equals compares
      // the same three fields, equal objects always hash alike.
      return Integer.hashCode(this.position) + (Integer.hashCode(this.emotionId) + Integer.hashCode(this.id) * 31) * 31;
   }

   @Override
   public final String toString() {
      // Produces text such as ArcadeReplayCharacter(id=1, emotionId=2, position=3).
      int id = this.id;
      int emotionId = this.emotionId;
      int position = this.position;
      StringBuilder builder = new StringBuilder("ArcadeReplayCharacter(id=");
      builder.append(id);
      builder.append(", emotionId=");
      builder.append(emotionId);
      builder.append(", position=");
      builder.append(position);
      builder.append(")");
      return builder.toString();
   }
}
