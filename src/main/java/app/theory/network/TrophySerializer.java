/*
 * Returns the serializer supplied by TheoryWordItemNetwork.Companion on every call.
 */
package app.theory.network;

import kotlinx.serialization.KSerializer;

public final class TrophySerializer {
   public final KSerializer serializer() {
      return TheoryWordItemNetwork.Companion.serializer();
   }
}
