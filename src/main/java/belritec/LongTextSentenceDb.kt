/*
 * A sentence entry pairs an integer id with a list of items. Its companion keeps the serializers
 * that LongTextSentenceDbSerializer reads by index.
 */
package belritec

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LongTextSentenceDbSerializer::class)
data class LongTextSentenceDb(
    val id: Int,
    val items: List<LongTextSentenceItemDb>
) {
    companion object {
        /**
         * Slot 0 stays null because id is encoded as a plain Int. Slot 1 is a contextual list that
         * falls back to LongTextSentenceItemDbSerializer.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(ContextualSerializer(LongTextSentenceItemDb::class,
                LongTextSentenceItemDbSerializer, arrayOf<KSerializer<*>>()
            )))
    }
}
