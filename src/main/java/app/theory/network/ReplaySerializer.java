package app.theory.network;

import p40.KSerializer;

public final class ReplaySerializer {
   /**
    * Always returns the shared TheorySentenceNetworkSerializer2 singleton, never a new instance.
    */
   public final KSerializer serializer() {
      return TheorySentenceNetworkSerializer2.INSTANCE;
   }
}
