/*
 * Converts LongTextDataDb to and from a kotlinx.serialization format as a structure with three
 * elements: content_order, images_data and text_data. deserialize asks the decoder for element
 * indices until it gets -1. It decodes each list with the matching serializer from
 * LongTextDataDb.childSerializers and sets one bit per field seen. A bit still unset at the end
 * raises a missing-field error. serialize writes the three lists in descriptor order. The
 * descriptor's element order, the bitmask bits and the childSerializers positions must stay
 * aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belritec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object LongTextDataDbSerializer : GeneratedSerializer<LongTextDataDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb", this, 3).apply {
                // Each element is marked non-optional (false), so absent input is reported as an
                // error and no default is used.
                addElement("content_order", false)
                addElement("images_data", false)
                addElement("text_data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
            // Returns a new array holding the companion's three serializers in element order.
            val childSerializers = LongTextDataDb.childSerializers
            return arrayOf(childSerializers[0], childSerializers[1], childSerializers[2])
        }

    fun b() {
        }

    override fun deserialize(decoder: Decoder): LongTextDataDb {
            val composite = decoder.beginStructure(descriptor)
            val childSerializers = LongTextDataDb.childSerializers
            // Its result is not used, so decoding always goes through the index loop below, which
            // also accepts elements in any order.
            composite.decodeSequentially()
            var reading = true
            // Bit 1 marks content_order, 2 marks images_data and 4 marks text_data; all three
            // together give 7.
            var seenMask = 0
            var contentOrder: List<TextDataContentOrderDb>? = null
            var imagesData: List<TextDataImagesDb>? = null
            var textData: List<LongTextSentenceDb>? = null
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    // The earlier value goes back to the decoder, so a repeated key is handed the
                    // list already read.
                    contentOrder = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], contentOrder) as List<TextDataContentOrderDb>
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    imagesData = composite.decodeSerializableElement(descriptor, 1, childSerializers[1], imagesData) as List<TextDataImagesDb>
                    seenMask = seenMask or 2
                } else if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 stops decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                } else {
                    textData = composite.decodeSerializableElement(descriptor, 2, childSerializers[2], textData) as List<LongTextSentenceDb>
                    seenMask = seenMask or 4
                }
            }
            composite.endStructure(descriptor)
            // every field is required; report the ones missing from the input
            if (7 != (seenMask and 7)) {
                // Example: if only content_order and text_data arrive, seenMask is 1 or 4 = 5, and
                // 5 and 7 = 5 ≠ 7, so the error names images_data.
                throwMissingFieldException(seenMask, 7, descriptor)
            }
            // The mask check above ensures each of the three variables was assigned before the !!
            // runs.
            return LongTextDataDb(contentOrder!!, imagesData!!, textData!!)
        }

    override fun serialize(encoder: Encoder, value: LongTextDataDb) {
            val composite = encoder.beginStructure(descriptor)
            val childSerializers = LongTextDataDb.childSerializers
            val structureEncoder = composite
            // The casts let a typed list pass through the star-projected array; index and
            // serializer must refer to the same element.
            structureEncoder.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any?>, value.contentOrder)
            structureEncoder.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any?>, value.imagesData)
            structureEncoder.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any?>, value.textData)
            composite.endStructure(descriptor)
        }
}
