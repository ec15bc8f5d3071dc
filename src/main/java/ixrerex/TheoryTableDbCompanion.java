package ixrerex;

import kotlinx.serialization.KSerializer;

public final class TheoryTableDbCompanion {
   /**
    * Returns TheoryTableDbSerializer.INSTANCE rather than building a new serializer on each call.
    */
   public final KSerializer serializer() {
      return TheoryTableDbSerializer.INSTANCE;
   }
}
