package ixrerex;

import app.db.theory2.TheoryExampleDb;
import kotlinx.serialization.KSerializer;

public final class TheoryExampleDbCompanion {
   /**
    * Returns TheoryExampleDb.Companion.serializer() rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheoryExampleDb.Companion.serializer();
   }
}
