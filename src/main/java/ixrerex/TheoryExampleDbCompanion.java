package ixrerex;

import kotlinx.serialization.KSerializer;

public final class TheoryExampleDbCompanion {
   /**
    * Returns TheoryExampleDbSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheoryExampleDbSerializer.INSTANCE;
   }
}
