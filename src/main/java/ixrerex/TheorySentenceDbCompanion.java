package ixrerex;

import app.db.theory2.TheorySentenceDb;
import kotlinx.serialization.KSerializer;

public final class TheorySentenceDbCompanion {
   /**
    * Returns TheorySentenceDb.Companion.serializer() rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheorySentenceDb.Companion.serializer();
   }
}
