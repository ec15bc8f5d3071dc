package practice.network;

import p40.KSerializer;

public final class SerialCompanion {
   /**
    * Returns PracticeInfoNetworkSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return PracticeInfoNetworkSerializer.INSTANCE;
   }
}
