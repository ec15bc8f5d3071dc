package ixrerex;

import p40.KSerializer;

public final class TheoryWordItemDbCompanion {
   /**
    * Returns TheoryWordItemDbSerializer.INSTANCE rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheoryWordItemDbSerializer.INSTANCE;
   }
}
