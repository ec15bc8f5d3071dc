package app.theory.network;

import p40.KSerializer;

public final class TrophySerializer {
   /**
    * Always returns the shared TheoryWordItemNetworkSerializer singleton, never a new instance.
    */
   public final KSerializer serializer() {
      return TheoryWordItemNetworkSerializer.INSTANCE;
   }
}
