/*
 * Returns the shared MediaFileModelNetworkSerializer instance on every serializer call.
 */
package network.media;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
   public final KSerializer serializer() {
      return MediaFileModelNetworkSerializer.INSTANCE;
   }
}
