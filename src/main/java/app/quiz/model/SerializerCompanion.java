/*
 * Hands out the serializer for PracticeModelNetwork, obtained from that class's companion.
 */
package app.quiz.model;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {

   public final KSerializer serializer() {
      return (KSerializer)PracticeModelNetwork.Companion.serializer();
   }

}
