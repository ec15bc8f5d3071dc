package ixrerex;

import p40.KSerializer;

public final class TheorySentenceDbCompanion {
   /**
    * Returns TheorySentenceDbSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheorySentenceDbSerializer.INSTANCE;
   }
}
