/*
 * Converts TypeWordsGameDb to and from a structure of an integer id, a required list of sentences
 * and optional game options. Decoding collects elements in any order until DECODE_DONE and then
 * requires id and sentences. Encoding writes indices 0, 1 and 2 in descriptor order. Sentences go
 * through TypeWordsGameSentenceDb.serializer(), and options go through GameOptionsDbSerializer on
 * both paths.
 */
package app.adventure.db

import gamedb.GameOptionsDb
import gamedb.GameOptionsDbSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TypeWordsGameDbSerializer : KSerializer<TypeWordsGameDb> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TypeWordsGameDb") {
        element<Int>("id")
        element<List<TypeWordsGameSentenceDb>>("sentences")
        // The options element is nullable, so an absent value and an explicit null both decode to
        // null.
        element<GameOptionsDb?>("options")
    }

    override fun deserialize(decoder: Decoder): TypeWordsGameDb {
        return decoder.decodeStructure(descriptor) {
            // Int? lets a missing id be detected instead of defaulting to 0.
            var id: Int? = null
            var sentences: List<TypeWordsGameSentenceDb>? = null
            var options: GameOptionsDb? = null

            while (true) {
                when (val index = decodeElementIndex(TypeWordsGameDbSerializer.descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = decodeIntElement(TypeWordsGameDbSerializer.descriptor, index)
                    1 -> sentences = decodeSerializableElement(
                        TypeWordsGameDbSerializer.descriptor,
                        index,
                        ListSerializer(TypeWordsGameSentenceDb.serializer()),
                        sentences
                    )
                    // The nullable wrapper lets a null options value decode without
                    // GameOptionsDbSerializer being called on it.
                    2 -> options = decodeNullableSerializableElement(
                        TypeWordsGameDbSerializer.descriptor, index, GameOptionsDbSerializer.nullable, options
                    )
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            // For example, input with id 3 and sentences but no options builds TypeWordsGameDb(3,
            // sentences, null), while input without sentences throws IllegalArgumentException.
            TypeWordsGameDb(
                id = requireNotNull(id),
                sentences = requireNotNull(sentences),
                options = options
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TypeWordsGameDb) {
        return encoder.encodeStructure(descriptor) {
            encodeIntElement(TypeWordsGameDbSerializer.descriptor, 0, value.id)
            encodeSerializableElement(
                TypeWordsGameDbSerializer.descriptor,
                1,
                ListSerializer(TypeWordsGameSentenceDb.serializer()),
                value.sentences
            )
            // A null options value is passed on to the encoder, and whether it is written out
            // depends on the format.
            encodeNullableSerializableElement(TypeWordsGameDbSerializer.descriptor, 2, GameOptionsDbSerializer, value.options)
        }
    }
}
