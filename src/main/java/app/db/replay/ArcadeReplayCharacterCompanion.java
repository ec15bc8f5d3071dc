/*
 * Gives the static Companion field of ArcadeReplayCharacter access to its shared serializer
 * instance.
 */
package app.db.replay;

import kotlinx.serialization.KSerializer;

public final class ArcadeReplayCharacterCompanion {
   public final KSerializer serializer() {
      return ArcadeReplayCharacterDbSerializer.INSTANCE;
   }
}
