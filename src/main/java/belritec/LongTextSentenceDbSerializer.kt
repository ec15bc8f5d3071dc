/*
 * Converts LongTextSentenceDb to and from a two-element structure, id then items. deserialize
 * reads element indices until -1. It decodes id as an Int and items with slot 1 of the companion's
 * serializers, and records each field in a two-bit mask. It rejects input lacking either field.
 * serialize writes id directly and items through the same slot-1 serializer, so both directions
 * depend on that slot being non-null.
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

object LongTextSentenceDbSerializer : GeneratedSerializer<LongTextSentenceDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.LongTextSentenceDb", this, 2).apply {
                // Both elements are non-optional, so a missing id or items is an error rather than
                // a default.
                addElement("id", false)
                addElement("items", false)
        }

    /**
     * Slot 0 of childSerializers is null, so id uses IntSerializer instead. The !! relies on slot 1 being
     * set.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            val childSerializers = LongTextSentenceDb.childSerializers
            return arrayOf(IntSerializer, childSerializers[1]!!)
        }

    fun b() {
        }

    override fun deserialize(decoder: Decoder): LongTextSentenceDb {
            val composite = decoder.beginStructure(descriptor)
            val childSerializers = LongTextSentenceDb.childSerializers
            // The return value is ignored; every field is read through the index loop regardless
            // of the format.
            composite.decodeSequentially()
            var reading = true
            // Bit 1 marks id and bit 2 marks items; 3 means both arrived.
            var seenMask = 0
            // Starts at 0, but that placeholder is never returned unless id was decoded, because
            // of the mask check below.
            var id = 0
            var items: List<LongTextSentenceItemDb>? = null
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    id = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index != 1) {
                    // Indices other than -1, 0 and 1 end decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                } else {
                    items = composite.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, items) as List<LongTextSentenceItemDb>
                    seenMask = seenMask or 2
                }
            }
            composite.endStructure(descriptor)
            // every field is required; report the ones missing from the input
            if (3 != (seenMask and 3)) {
                // Example: input with only id gives seenMask 1; 1 and 3 = 1 ≠ 3, so the error
                // reports items as missing.
                throwMissingFieldException(seenMask, 3, descriptor)
            }
            return LongTextSentenceDb(id, items!!)
        }

    override fun serialize(encoder: Encoder, value: LongTextSentenceDb) {
            val composite = encoder.beginStructure(descriptor)
            val structureEncoder = composite
            // id is written with encodeIntElement because the companion holds no serializer for
            // slot 0.
            structureEncoder.encodeIntElement(descriptor, 0, value.id)
            structureEncoder.encodeSerializableElement(descriptor, 1, LongTextSentenceDb.childSerializers[1]!! as KSerializer<Any?>, value.items)
            composite.endStructure(descriptor)
        }
}
