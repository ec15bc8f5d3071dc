/*
 * Sentence model made of an Int id and a list of sentence items, bound to
 * LongTextSentenceNetworkSerializer.
 */
package app.textdata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LongTextSentenceNetworkSerializer::class)
data class LongTextSentenceNetwork(
    val id: Int,
    val items: List<LongTextSentenceItemNetwork>,
) {
    companion object {
        /**
         * Slot 1 backs items. Slot 0 stays null because id is encoded as a plain Int.
         */
        val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(2).apply {
                set(1, ListSerializer(LongTextSentenceItemNetworkSerializer))
            }
    }
}
