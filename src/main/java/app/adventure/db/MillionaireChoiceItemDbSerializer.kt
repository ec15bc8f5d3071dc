/*
 * Converts MillionaireChoiceItemDb to and from a structure of its text and its linked-theory list;
 * the data class names this serializer in its @Serializable annotation. Decoding gathers both
 * elements in any order and then requires each. Encoding writes the text at index 0 and the list
 * at index 1, matching the descriptor order.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import gamedb.GameLinkedTheoryDbSerializer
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

object MillionaireChoiceItemDbSerializer : KSerializer<MillionaireChoiceItemDb> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MillionaireGameDb.MillionaireChoiceItemDb"
        ) {
            element<String>("text")
            element<List<GameLinkedTheoryDb>>("linkedTheory")
        }

    /**
     * The return type is inferred from the decodeStructure block, which returns the
     * MillionaireChoiceItemDb built at its end.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeStructure(descriptor) {
            var text: String? = null
            var linkedTheory: List<GameLinkedTheoryDb>? = null

            while (true) {
                // Any index above 1 throws SerializationException instead of being skipped.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> text = decodeStringElement(descriptor, index)
                    1 -> linkedTheory = decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(GameLinkedTheoryDbSerializer),
                        linkedTheory
                    )
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            // Input that has text but no linkedTheory fails here with IllegalArgumentException; an
            // empty list is accepted.
            MillionaireChoiceItemDb(
                text = requireNotNull(text),
                linkedTheory = requireNotNull(linkedTheory)
            )
        }

    override fun serialize(encoder: Encoder, value: MillionaireChoiceItemDb) =
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.text)
            // Uses the same ListSerializer(GameLinkedTheoryDbSerializer) as decoding, so the
            // list's encoded form matches.
            encodeSerializableElement(descriptor, 1, ListSerializer(GameLinkedTheoryDbSerializer), value.linkedTheory)
        }
}
