/*
 * Returns TheorySentenceNetworkSerializer.INSTANCE as the KSerializer on every call.
 */
package app.theory.network;

import kotlinx.serialization.KSerializer;

public final class ScoreSerializer {
   public final KSerializer serializer() {
      return TheorySentenceNetworkSerializer.INSTANCE;
   }
}
