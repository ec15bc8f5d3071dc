package app.theory.network;

import p40.KSerializer;

public final class AchievementSerializer {
   /**
    * Always returns the shared TheoryExampleNetworkSerializer singleton, never a new instance.
    */
   public final KSerializer serializer() {
      return TheoryExampleNetworkSerializer.INSTANCE;
   }
}
