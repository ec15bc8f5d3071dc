package ixrerex;

import kotlinx.serialization.KSerializer;

public final class TheoryWordItemDbCompanion {
   /**
    * Returns TheoryWordItemDbSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheoryWordItemDbSerializer.INSTANCE;
   }
}
