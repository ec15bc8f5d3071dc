/*
 * Immutable value of sceneId, timer and gamesCount, with field-wise equals and hashCode and a
 * readable toString.
 */
package app.scene2;

import app.text3.AppUtils;

public final class SceneConfigEntity {
   public final int sceneId;
   public final int timer;
   public final int gamesCount;

   public SceneConfigEntity(int sceneId, int timer, int gamesCount) {
      this.sceneId = sceneId;
      this.timer = timer;
      this.gamesCount = gamesCount;
   }

   /**
    * Compares sceneId, then timer, then gamesCount; the first mismatch returns false.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SceneConfigEntity)) {
         return false;
      } else {
         SceneConfigEntity entity = (SceneConfigEntity)other;
         int ownSceneId = this.sceneId;
         int otherSceneId = entity.sceneId;
         if (ownSceneId != otherSceneId) {
            return false;
         } else if (this.timer != entity.timer) {
            return false;
         } else {
            return this.gamesCount == entity.gamesCount;
         }
      }
   }

   /**
    * Uses the usual 31-multiplier fold over the fields: sceneId=1, timer=2, gamesCount=3 gives
    * (1*31+2)*31+3 = 1026.
    */
   public final int hashCode() {
      int sceneHash = Integer.hashCode(this.sceneId);
      int combined = (sceneHash * 31 + Integer.hashCode(this.timer)) * 31;
      return Integer.hashCode(this.gamesCount) + combined;
   }

   /**
    * Builds text like SceneConfigEntity(sceneId=1, timer=2, gamesCount=3) and hands gamesCount and
    * ")" to appendIntString to finish it.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("SceneConfigEntity(sceneId=");
      builder.append(this.sceneId);
      builder.append(", timer=");
      builder.append(this.timer);
      builder.append(", gamesCount=");
      return AppUtils.appendIntString(builder, this.gamesCount, ")");
   }
}
