package ixrerex;

import app.db.theory2.TheorySentenceItemDb;
import kotlinx.serialization.KSerializer;

public final class TheorySentenceItemDbCompanion {
   /**
    * Returns TheorySentenceItemDb.Companion.serializer() rather than building a new serializer on each
    * call.
    */
   public final KSerializer serializer() {
      return TheorySentenceItemDb.Companion.serializer();
   }
}
