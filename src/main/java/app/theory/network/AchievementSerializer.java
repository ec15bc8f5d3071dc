/*
 * Returns TheoryExampleNetworkSerializer.INSTANCE as the KSerializer on every call.
 */
package app.theory.network;

import kotlinx.serialization.KSerializer;

public final class AchievementSerializer {
   public final KSerializer serializer() {
      return TheoryExampleNetworkSerializer.INSTANCE;
   }
}
