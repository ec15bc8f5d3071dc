/*
 * Converts InsertWordsGameAnswerDb to and from a structure of three elements: a required
 * linked-theory list and two optional strings. The descriptor fixes the element order, and
 * serialize and deserialize use the same indices 0, 1 and 2 for those elements, so all three
 * places must change together. Decoding accepts the elements in any order the decoder reports
 * them. It checks for the required list only after the input ends.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import gamedb.GameLinkedTheoryDbSerializer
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

object InsertWordsGameAnswerDbSerializer : KSerializer<InsertWordsGameAnswerDb> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.InsertWordsGameDb.InsertWordsGameSentenceDb.InsertWordsGameAnswerDb") {
            element<List<GameLinkedTheoryDb>>("linkedTheory")
            element<String?>("clues")
            element<String?>("answers")
        }

    override fun deserialize(decoder: Decoder): InsertWordsGameAnswerDb = decoder.decodeStructure(descriptor) {
        var linkedTheory: List<GameLinkedTheoryDb>? = null
        var clues: String? = null
        var answers: String? = null

        // The loop runs until the decoder reports DECODE_DONE. An index outside 0..2 means the
        // input does not match this descriptor, and decoding stops with a SerializationException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> linkedTheory = decodeSerializableElement(
                    descriptor,
                    index,
                    ListSerializer(GameLinkedTheoryDbSerializer),
                    linkedTheory
                )
                1 -> clues = decodeNullableSerializableElement(
                    descriptor,
                    index,
                    String.serializer()
                        .nullable,
                    clues
                )
                2 -> answers = decodeNullableSerializableElement(
                    descriptor,
                    index,
                    String.serializer()
                        .nullable,
                    answers
                )
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Only linkedTheory is mandatory. Input with just clues and answers leaves it null, so
        // requireNotNull throws IllegalArgumentException, while a missing clues or answers stays
        // null.
        InsertWordsGameAnswerDb(
            linkedTheory = requireNotNull(linkedTheory),
            clues = clues,
            answers = answers
        )
    }

    override fun serialize(encoder: Encoder, value: InsertWordsGameAnswerDb) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ListSerializer(GameLinkedTheoryDbSerializer), value.linkedTheory)
        // Null values are still passed to the encoder; whether they appear in the output is up to
        // the format.
        encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.clues)
        encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.answers)
    }
}
