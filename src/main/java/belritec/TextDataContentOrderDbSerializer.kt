/*
 * Converts TextDataContentOrderDb to and from a two-element structure of integers, id and type.
 * deserialize reads indices until -1, decodes each field with decodeIntElement and records it in a
 * two-bit mask. It rejects input missing either field. serialize writes id then type in descriptor
 * order. This serializer needs no companion serializers because both fields are primitives.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belritec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object TextDataContentOrderDbSerializer : GeneratedSerializer<TextDataContentOrderDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.TextDataContentOrderDb", this, 2).apply {
                // Both elements are non-optional, so neither may be left out of the input.
                addElement("id", false)
                addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
            // One IntSerializer covers both elements, matching the two Int fields in descriptor
            // order.
            val intSerializer: KSerializer<*> = IntSerializer
            return arrayOf(intSerializer, intSerializer)
        }

    fun b() {
        }

    override fun deserialize(decoder: Decoder): TextDataContentOrderDb {
            val composite = decoder.beginStructure(descriptor)
            // Its return value is unused; the index loop handles every read.
            composite.decodeSequentially()
            var reading = true
            // Bit 1 marks id and bit 2 marks type; both give 3.
            var seenMask = 0
            var id = 0
            // The 0 placeholders are never returned on their own, because the mask check rejects
            // any input lacking a field.
            var type = 0
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    id = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index != 1) {
                    // Indices other than -1, 0 and 1 stop decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                } else {
                    type = composite.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
            }
            composite.endStructure(descriptor)
            // every field is required; report the ones missing from the input
            if (3 != (seenMask and 3)) {
                // Example: only type present gives seenMask 2; 2 and 3 = 2 ≠ 3, so id is reported
                // missing.
                throwMissingFieldException(seenMask, 3, descriptor)
            }
            return TextDataContentOrderDb(id, type)
        }

    override fun serialize(encoder: Encoder, value: TextDataContentOrderDb) {
            val composite = encoder.beginStructure(descriptor)
            val structureEncoder = composite
            structureEncoder.encodeIntElement(descriptor, 0, value.id)
            structureEncoder.encodeIntElement(descriptor, 1, value.type)
            composite.endStructure(descriptor)
        }
}
