package ixrerex;

import kotlinx.serialization.KSerializer;

public final class TheoryImageDbCompanion {
   /**
    * Returns TheoryImageDbSerializer.INSTANCE rather than building a new serializer on each call.
    */
   public final KSerializer serializer() {
      return TheoryImageDbSerializer.INSTANCE;
   }
}
