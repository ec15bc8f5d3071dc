package ixrerex;

import app.db.theory2.TheoryImageDb;
import kotlinx.serialization.KSerializer;

public final class TheoryImageDbCompanion {
   /**
    * Returns TheoryImageDb.Companion.serializer() rather than building a new serializer on each call.
    */
   public final KSerializer serializer() {
      return TheoryImageDb.Companion.serializer();
   }
}
