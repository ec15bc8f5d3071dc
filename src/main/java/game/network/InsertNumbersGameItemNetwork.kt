/*
 * Network item pairing a sentence with an integer value and a list of linked theory entries,
 * handled by InsertNumbersGameItemNetworkSerializer.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import alert.config.GameLinkedTheoryNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = InsertNumbersGameItemNetworkSerializer::class)
data class InsertNumbersGameItemNetwork(
    @SerialName("sentence") val sentence: String,
    @SerialName("value") val value: Int,
    @SerialName("linked_theory") val linkedTheory: List<GameLinkedTheoryNetwork>,
) {
    companion object {
        /**
         * Indexed by element position; null marks the string and integer elements, whose
         * serializers the custom serializer supplies itself.
         */
        val childSerializers: Array<KSerializer<Any?>?> =
            arrayOf(null, null, ListSerializer(GameLinkedTheoryNetworkSerializer) as KSerializer<Any?>)
    }
}
