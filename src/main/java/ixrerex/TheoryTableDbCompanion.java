package ixrerex;

import app.db.theory2.TheoryTableDb;
import kotlinx.serialization.KSerializer;

public final class TheoryTableDbCompanion {
   /**
    * Returns TheoryTableDb.Companion.serializer() rather than building a new serializer on each call.
    */
   public final KSerializer serializer() {
      return TheoryTableDb.Companion.serializer();
   }
}
