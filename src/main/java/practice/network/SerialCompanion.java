package practice.network;

import kotlinx.serialization.KSerializer;

public final class SerialCompanion {
   /**
    * Returns PracticeInfoNetworkSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return PracticeInfoNetworkSerializer.INSTANCE;
   }
}
