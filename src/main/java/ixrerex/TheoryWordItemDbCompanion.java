package ixrerex;

import app.db.theory2.TheoryWordItemDb;
import kotlinx.serialization.KSerializer;

public final class TheoryWordItemDbCompanion {
   /**
    * Returns TheoryWordItemDb.Companion.serializer() rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheoryWordItemDb.Companion.serializer();
   }
}
