/*
 * Network choice of a sentence game: a string value, a clue flag and linked theory entries,
 * handled by MakeASentenceChoiceNetworkSerializer.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import alert.config.GameLinkedTheoryNetworkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MakeASentenceChoiceNetworkSerializer::class)
data class MakeASentenceChoiceNetwork(
    @SerialName("linked_theory") val linkedTheory: List<GameLinkedTheoryNetwork>,
    @SerialName("value") val value: String,
    @SerialName("clue") val clue: Boolean,
) {
    companion object {
        /**
         * Only index 0, the linked theory list, has an entry; the string and boolean elements are
         * written with primitive calls instead.
         */
        val childSerializers: Array<KSerializer<Any?>?> =
            arrayOf(ListSerializer(GameLinkedTheoryNetworkSerializer) as KSerializer<Any?>, null, null)
    }
}
