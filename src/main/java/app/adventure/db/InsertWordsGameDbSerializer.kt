/*
 * Converts InsertWordsGameDb to and from a structure of an integer id, a list of sentences and a
 * list of extra choice strings, all three required. Deserialize collects the elements in whatever
 * order the decoder reports them and builds the object only after DECODE_DONE. Serialize writes
 * them back in index order 0, 1, 2. Each sentence goes through the serializer returned by
 * InsertWordsGameSentenceDb.serializer().
 */
package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object InsertWordsGameDbSerializer : KSerializer<InsertWordsGameDb> {
    /**
     * The order in which elements are declared sets the indices used by both methods below, so
     * inserting an element before another shifts every later index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.InsertWordsGameDb") {
        element<Int>("id")
        element<List<InsertWordsGameSentenceDb>>("sentences")
        element<List<String>>("additionalChoices")
    }

    override fun deserialize(decoder: Decoder): InsertWordsGameDb {
        return decoder.decodeStructure(descriptor) {
            // Nullable locals record which elements have been seen. Int? is needed so a missing id
            // can be told apart from an id of 0.
            var id: Int? = null
            var sentences: List<InsertWordsGameSentenceDb>? = null
            var additionalChoices: List<String>? = null

            while (true) {
                // The qualified InsertWordsGameDbSerializer.descriptor is the same object as the
                // descriptor property above.
                when (val index = decodeElementIndex(InsertWordsGameDbSerializer.descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = decodeIntElement(InsertWordsGameDbSerializer.descriptor, index)
                    1 -> sentences = decodeSerializableElement(
                        InsertWordsGameDbSerializer.descriptor,
                        index,
                        ListSerializer(InsertWordsGameSentenceDb.serializer()),
                        sentences
                    )
                    2 -> additionalChoices = decodeSerializableElement(
                        InsertWordsGameDbSerializer.descriptor,
                        index,
                        ListSerializer(String.serializer()),
                        additionalChoices
                    )
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            // Every field is required. Input without id makes requireNotNull(id) throw
            // IllegalArgumentException, but an empty additionalChoices list passes, because only
            // null is rejected.
            InsertWordsGameDb(
                id = requireNotNull(id),
                sentences = requireNotNull(sentences),
                additionalChoices = requireNotNull(additionalChoices)
            )
        }
    }

    override fun serialize(encoder: Encoder, value: InsertWordsGameDb) {
        return encoder.encodeStructure(descriptor) {
            encodeIntElement(InsertWordsGameDbSerializer.descriptor, 0, value.id)
            encodeSerializableElement(
                InsertWordsGameDbSerializer.descriptor,
                1,
                ListSerializer(InsertWordsGameSentenceDb.serializer()),
                value.sentences
            )
            encodeSerializableElement(
                InsertWordsGameDbSerializer.descriptor,
                2,
                ListSerializer(String.serializer()),
                value.additionalChoices
            )
        }
    }
}
