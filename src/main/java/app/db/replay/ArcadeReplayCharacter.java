/*
 * Serializable record of one replay character, made of an id, a position and an emotion id. The
 * three-argument constructor is for direct use. The four-argument one is for the serializer, which
 * must report all three fields as present. equals and hashCode both use all three fields, so equal
 * records always hash alike.
 */
package app.db.replay;

import kotlinx.serialization.Serializable;
import app.serialization.support.SerializationErrors;

@Serializable
public final class ArcadeReplayCharacter {
   public final int id;
   public final int position;
   public final int emotionId;
   /**
    * Static entry point whose serializer() returns ArcadeReplayCharacterDbSerializer.INSTANCE.
    */
   public static final ArcadeReplayCharacterCompanion Companion = new ArcadeReplayCharacterCompanion();

   public ArcadeReplayCharacter(int id, int position, int emotionId) {
      this.id = id;
      this.position = position;
      this.emotionId = emotionId;
   }

   // Used by the generated serializer; the low three bits of seen0 mark the fields that were present.
   public ArcadeReplayCharacter(int seen0, int id, int position, int emotionId) {
      // Only the low three bits of seen0 are checked, and all must be set. A seen0 of 5 (binary
      // 101) masks to 5, not 7, so the missing-fields error is raised; a seen0 of 15 masks to 7
      // and passes.
      if (7 != (seen0 & 7)) {
         SerializationErrors.throwMissingFieldsException(seen0, 7, ArcadeReplayCharacterDbSerializer.INSTANCE.getDescriptor());
         // If the helper returns instead of throwing, throw null raises NullPointerException, so
         // no object is built either way.
         throw null;
      }

      this.id = id;
      this.position = position;
      this.emotionId = emotionId;
   }

   public int hashCode() {
      int idHash = Integer.hashCode(this.id);
      // id 1, position 2 and emotionId 3 give (1*31+2)*31+3 = 1026; large values wrap under int
      // overflow without error.
      int result = (idHash * 31 + Integer.hashCode(this.position)) * 31 + Integer.hashCode(this.emotionId);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArcadeReplayCharacter)) {
         return false;
      } else {
         ArcadeReplayCharacter that = (ArcadeReplayCharacter)other;
         if (this.id != that.id) {
            return false;
         } else if (this.position != that.position) {
            return false;
         } else {
            return this.emotionId == that.emotionId;
         }
      }
   }

   public String toString() {
      return "ArcadeReplayCharacterDb(id=" + this.id + ", position=" + this.position + ", emotionId=" + this.emotionId + ")";
   }
}
