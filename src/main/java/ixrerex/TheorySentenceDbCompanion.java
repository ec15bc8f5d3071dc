package ixrerex;

import kotlinx.serialization.KSerializer;

public final class TheorySentenceDbCompanion {
   /**
    * Returns TheorySentenceDbSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheorySentenceDbSerializer.INSTANCE;
   }
}
