/*
 * Converts MillionaireMissionDb to and from a structure of a required sentence string and an
 * optional clue string. Deserialize fills both from whatever elements the decoder reports.
 * Serialize writes them in descriptor order and passes a null clue to the encoder instead of
 * leaving it out.
 */
package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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

object MillionaireMissionDbSerializer : KSerializer<MillionaireMissionDb> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MillionaireGameDb.MillionaireMissionDb"
        ) {
            element<String>("sentence")
            // Declared nullable so the descriptor marks the element as able to hold null, matching
            // the nullable serializer used for it below.
            element<String?>("clue")
        }

    override fun deserialize(decoder: Decoder) =
        decoder.decodeStructure(descriptor) {
            var sentence: String? = null
            var clue: String? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> sentence = decodeStringElement(descriptor, index)
                    // A clue given as null and a clue not given at all both leave clue null, so
                    // the decoded object cannot tell the two cases apart.
                    1 -> clue = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer().nullable, clue
                    )
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            // Sentence is the only required element; without it, requireNotNull throws
            // IllegalArgumentException.
            MillionaireMissionDb(
                sentence = requireNotNull(sentence),
                clue = clue
            )
        }

    override fun serialize(encoder: Encoder, value: MillionaireMissionDb) =
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.sentence)
            encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.clue)
        }
}
