/*
 * Returns TheoryImageNetworkSerializer.INSTANCE as the KSerializer on every call.
 */
package app.theory.network;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializer {
   public final KSerializer serializer() {
      return TheoryImageNetworkSerializer.INSTANCE;
   }
}
