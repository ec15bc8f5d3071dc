/*
 * Converts TextDataImagesDb to and from a two-element structure: an integer id and a nullable
 * image. deserialize reads indices until -1. It decodes id as an Int and image with
 * MediaFileModelDbSerializer in nullable mode, marking each in a bitmask. It fails if either key
 * is absent. serialize writes id, then image through the nullable element call, so a null image is
 * written as a null value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belritec

import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object TextDataImagesDbSerializer : GeneratedSerializer<TextDataImagesDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.TextDataImagesDb", this, 2).apply {
                addElement("id", false)
                // image is non-optional even though its value may be null, so the key must still
                // appear.
                addElement("image", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
            // The nullable wrapper lets a null image be described alongside the int id.
            return arrayOf(IntSerializer, MediaFileModelDbSerializer.nullable)
        }

    fun b() {
        }

    override fun deserialize(decoder: Decoder): TextDataImagesDb {
            val composite = decoder.beginStructure(descriptor)
            // Result unused; decoding always proceeds through the index loop.
            composite.decodeSequentially()
            var reading = true
            // Bit 1 marks id, bit 2 marks image; 3 means both keys arrived.
            var seenMask = 0
            var image: MediaFileModelDb? = null
            var id = 0
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    id = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index != 1) {
                    throw UnknownFieldException(index)
                } else {
                    // The nullable decode accepts an explicit null and still sets bit 2, so a null
                    // image counts as present.
                    image = composite.decodeNullableSerializableElement(descriptor, 1, MediaFileModelDbSerializer, image) as MediaFileModelDb?
                    seenMask = seenMask or 2
                }
            }
            composite.endStructure(descriptor)
            // every field is required; report the ones missing from the input
            if (3 != (seenMask and 3)) {
                // Example: input with only id gives seenMask 1; 1 and 3 = 1 ≠ 3, so image is
                // reported missing even though null would have been accepted.
                throwMissingFieldException(seenMask, 3, descriptor)
            }
            return TextDataImagesDb(id, image)
        }

    override fun serialize(encoder: Encoder, value: TextDataImagesDb) {
            val composite = encoder.beginStructure(descriptor)
            val structureEncoder = composite
            structureEncoder.encodeIntElement(descriptor, 0, value.id)
            // A null image is written as a null value rather than left out, which matches the
            // required key on decode.
            structureEncoder.encodeNullableSerializableElement(descriptor, 1, MediaFileModelDbSerializer, value.image)
            composite.endStructure(descriptor)
        }
}
