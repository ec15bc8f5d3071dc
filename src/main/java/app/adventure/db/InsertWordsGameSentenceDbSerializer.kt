/*
 * Converts InsertWordsGameSentenceDb to and from a sentence string plus a list of answer entries,
 * each handled by InsertWordsGameAnswerDbSerializer. Both paths build the list with
 * ListSerializer(InsertWordsGameAnswerDbSerializer), so the list format matches between encoding
 * and decoding.
 */
package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object InsertWordsGameSentenceDbSerializer : KSerializer<InsertWordsGameSentenceDb> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.InsertWordsGameDb.InsertWordsGameSentenceDb") {
            element<String>("sentence")
            // The element named clues holds InsertWordsGameAnswerDb values, not strings; formats
            // that work by name see only this name.
            element<List<InsertWordsGameAnswerDb>>("clues")
        }

    override fun deserialize(decoder: Decoder): InsertWordsGameSentenceDb = decoder.decodeStructure(descriptor) {
        var sentence: String? = null
        var clues: List<InsertWordsGameAnswerDb>? = null

        // Elements may arrive in either order. For example, clues followed by sentence gives index
        // 1 and then 0, and both locals are filled before DECODE_DONE.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> sentence = decodeStringElement(descriptor, index)
                1 -> clues = decodeSerializableElement(descriptor, index, ListSerializer(InsertWordsGameAnswerDbSerializer), clues)
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Both elements are required, and a missing one makes requireNotNull throw
        // IllegalArgumentException.
        InsertWordsGameSentenceDb(
            sentence = requireNotNull(sentence),
            clues = requireNotNull(clues)
        )
    }

    override fun serialize(encoder: Encoder, value: InsertWordsGameSentenceDb) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.sentence)
        encodeSerializableElement(descriptor, 1, ListSerializer(InsertWordsGameAnswerDbSerializer), value.clues)
    }
}
