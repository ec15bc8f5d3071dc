/*
 * Holds a choice with a display string, a value string and linked theory entries. A companion
 * array supplies element serializers ordered like those fields.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import alert.config.GameLinkedTheoryNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class RemoveWordsChoiceNetwork(
   @SerialName("displayed_value") val displayedValue: String,
   @SerialName("value") val value: String,
   @SerialName("linked_theory") val linkedTheory: List<GameLinkedTheoryNetwork>,
) {
   /**
    * Each entry is cast to KSerializer<Any> only to share one array type. The cast does not change
    * what an entry reads or writes, so each must be paired with a value of its real type.
    */
   companion object {
      /** Element serializers by position (displayed_value, value, linked_theory) for RemoveWordsChoiceNetworkSerializer. */
      @Suppress("UNCHECKED_CAST")
      val childSerializers: Array<KSerializer<Any>> = arrayOf(
         String.serializer() as KSerializer<Any>,
         String.serializer() as KSerializer<Any>,
         ListSerializer(GameLinkedTheoryNetworkSerializer) as KSerializer<Any>,
      )
   }
}
