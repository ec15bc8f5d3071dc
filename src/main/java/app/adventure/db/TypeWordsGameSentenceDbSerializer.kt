/*
 * Converts TypeWordsGameSentenceDb to and from a required sentence string and an optional list of
 * clues, each clue handled by TypeWordsGameSentenceClueDbSerializer. Decoding accepts the two
 * elements in any order and requires only the sentence. Encoding writes the sentence at index 0
 * and the clues at index 1.
 */
package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TypeWordsGameSentenceDbSerializer : KSerializer<TypeWordsGameSentenceDb> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TypeWordsGameDb.TypeWordsGameSentenceDb") {
        element<String>("sentence")
        // The element descriptor comes from the same list serializer used to read and write clues,
        // made nullable so the descriptor shows that clues may be null.
        element("clues", ListSerializer(TypeWordsGameSentenceClueDbSerializer).nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): TypeWordsGameSentenceDb = decoder.decodeStructure(descriptor) {
        var sentence: String? = null
        var clues: List<TypeWordsGameSentenceClueDb>? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> sentence = decodeStringElement(descriptor, index)
                // A null clues element gives a null list, which is not the same as an empty list:
                // [] decodes to an empty list and null stays null.
                1 -> clues = decodeNullableSerializableElement(descriptor, index, ListSerializer(TypeWordsGameSentenceClueDbSerializer).nullable, clues)
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Only sentence is checked; without it, requireNotNull throws IllegalArgumentException.
        TypeWordsGameSentenceDb(
            sentence = requireNotNull(sentence),
            clues = clues
        )
    }

    override fun serialize(encoder: Encoder, value: TypeWordsGameSentenceDb) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.sentence)
        encodeNullableSerializableElement(descriptor, 1, ListSerializer(TypeWordsGameSentenceClueDbSerializer), value.clues)
    }
}
