package practice.network;

import kotlinx.serialization.KSerializer;

public final class SerialCompanion {
   /**
    * Returns PracticeInfoNetwork.Companion.serializer() rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return PracticeInfoNetwork.Companion.serializer();
   }
}
