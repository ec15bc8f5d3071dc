package ixrerex;

import kotlinx.serialization.KSerializer;

public final class TheorySentenceItemDbCompanion {
   /**
    * Returns TheorySentenceItemDbSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheorySentenceItemDbSerializer.INSTANCE;
   }
}
