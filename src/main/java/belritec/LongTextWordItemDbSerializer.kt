/*
 * Converts LongTextWordItemDb to and from a six-element structure in the order value, color,
 * cursive, bold, listenable, underline. deserialize uses a when over decoder indices until -1. It
 * reads strings and ints with the primitive decode calls, color as a nullable string and
 * listenable through slot 4 of the companion's serializers, setting one mask bit per field.
 * Missing fields fail the mask check. serialize writes the six elements in the same order. Element
 * positions, bit values and the companion slot must remain in step.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belritec

import app.db.theory2.ListenableDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object LongTextWordItemDbSerializer : GeneratedSerializer<LongTextWordItemDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.LongTextWordItemDb", this, 6).apply {
                addElement("value", false)
                addElement("color", false)
                addElement("cursive", false)
                addElement("bold", false)
                addElement("listenable", false)
                addElement("underline", false)
        }

    /**
     * Entries follow the descriptor order: value is a string, color a nullable string, and
     * cursive, bold and underline are ints. Slot 4 comes from the companion.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            val childSerializers = LongTextWordItemDb.childSerializers
            val stringSerializer: KSerializer<String> = StringSerializer
            return arrayOf(
                stringSerializer,
                stringSerializer.nullable,
                IntSerializer,
                IntSerializer,
                childSerializers[4]!!,
                IntSerializer
            )
        }

    fun b() {
        }

    override fun deserialize(decoder: Decoder): LongTextWordItemDb {
            val composite = decoder.beginStructure(descriptor)
            val childSerializers = LongTextWordItemDb.childSerializers
            // Ignored result; decoding always goes through the indexed when loop.
            composite.decodeSequentially()
            var listenable: ListenableDb? = null
            var reading = true
            // Bits: value 1, color 2, cursive 4, bold 8, listenable 16, underline 32; all six sum
            // to 63.
            var seenMask = 0
            var cursive = 0
            var bold = 0
            var underline = 0
            var value: String? = null
            // A null color is legal, so the mask, not this variable, tells whether color was
            // present in the input.
            var color: String? = null
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        value = composite.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // The nullable decode accepts an explicit null; bit 2 is still set, so a
                        // null color counts as present.
                        color = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, color) as String?
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        cursive = composite.decodeIntElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        bold = composite.decodeIntElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        listenable = composite.decodeSerializableElement(descriptor, 4, childSerializers[4]!!, listenable) as ListenableDb
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        underline = composite.decodeIntElement(descriptor, 5)
                        seenMask = seenMask or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // every field is required; report the ones missing from the input
            if (63 != (seenMask and 63)) {
                // Example: input lacking only underline gives 1+2+4+8+16 = 31; 31 and 63 = 31 ≠
                // 63, so underline is reported missing.
                throwMissingFieldException(seenMask, 63, descriptor)
            }
            // color is passed without !! because null is a valid value. value and listenable are
            // guaranteed assigned by the mask check.
            return LongTextWordItemDb(value!!, color, cursive, bold, listenable!!, underline)
        }

    override fun serialize(encoder: Encoder, value: LongTextWordItemDb) {
            val composite = encoder.beginStructure(descriptor)
            val structureEncoder = composite
            structureEncoder.encodeStringElement(descriptor, 0, value.value)
            // Writes null as a value rather than leaving out the key, which matches color being
            // required on decode.
            structureEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.color)
            structureEncoder.encodeIntElement(descriptor, 2, value.cursive)
            structureEncoder.encodeIntElement(descriptor, 3, value.bold)
            // The cast lets the enum value pass through the star-projected, nullable companion
            // slot.
            structureEncoder.encodeSerializableElement(descriptor, 4, LongTextWordItemDb.childSerializers[4]!! as KSerializer<Any?>, value.listenable)
            structureEncoder.encodeIntElement(descriptor, 5, value.underline)
            composite.endStructure(descriptor)
        }
}
