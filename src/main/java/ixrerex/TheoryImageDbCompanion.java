package ixrerex;

import p40.KSerializer;

public final class TheoryImageDbCompanion {
   /**
    * Returns TheoryImageDbSerializer.INSTANCE rather than building a new serializer on each call.
    */
   public final KSerializer serializer() {
      return TheoryImageDbSerializer.INSTANCE;
   }
}
