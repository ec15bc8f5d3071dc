/*
 * Sentence item model with an id, a word list and an Int listenable value, bound to
 * LongTextSentenceItemNetworkSerializer.
 */
package app.textdata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LongTextSentenceItemNetworkSerializer::class)
data class LongTextSentenceItemNetwork(
    val id: Int,
    val sentenceWords: List<LongTextWordItemNetwork>,
    val listenable: Int,
) {
    companion object {
        /**
         * Only slot 1, for sentenceWords, is set. The serializer handles both Int fields without
         * this array.
         */
        val serializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(3).apply {
                set(1, ListSerializer(LongTextWordItemNetworkSerializer))
            }
    }
}
