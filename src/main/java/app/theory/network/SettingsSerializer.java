package app.theory.network;

import p40.KSerializer;

public final class SettingsSerializer {
   /**
    * Always returns the shared TheorySentenceItemNetworkSerializer singleton, never a new
    * instance.
    */
   public final KSerializer serializer() {
      return TheorySentenceItemNetworkSerializer.INSTANCE;
   }
}
