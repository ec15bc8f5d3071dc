/*
 * Reads and writes GameLinkedTheory as a structure of two required Int elements, type at index 0
 * and id at index 1. The descriptor is assembled in the init block, and childSerializers supplies
 * IntSerializer for both positions in the same order. Decoding fills the two values and a mask,
 * with bit 1 for type and bit 2 for id, then passes all three to the GameLinkedTheory(mask, type,
 * id) constructor. Encoding writes both elements in index order.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GameLinkedTheorySerializer: GeneratedSerializer<GameLinkedTheory> {
        override val descriptor: SerialDescriptor

        init {
            // The element count 2 must match the two addElement calls below and the two entries
            // returned by childSerializers.
            val serialDescriptor = PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.MistakeTheory.GameLinkedTheory",
                this, 2
            )
            serialDescriptor.addElement("type", false)
            serialDescriptor.addElement("id", false)
            descriptor = serialDescriptor
        }

        fun b() {}

        override fun childSerializers(): Array<KSerializer<*>> {
            // One IntSerializer value serves both elements, since both are plain Int values.
            val type = IntSerializer
            return arrayOf(
                type,
                type
            )
        }

        override fun deserialize(
            decoder: Decoder
        ): GameLinkedTheory {
            val serialDescriptor: SerialDescriptor = descriptor
            var seenMask: Int = 0
            var _type: Int = 0
            var _id: Int = 0
            var isId: Boolean = true
            val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
            composite.decodeSequentially()
            // Each pass asks the format for the next element index, and -1 ends the loop, so the
            // two elements may arrive in either order.
            while (isId) {
                val index: Int = composite.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index == 0) {
                        _type = composite.decodeIntElement(descriptor, 0)
                        seenMask = seenMask or 1
                    } else if (index == 1) {
                        _id = composite.decodeIntElement(descriptor, 1)
                        // Example: input with only id 9 leaves type at 0 and the mask at 2, giving
                        // GameLinkedTheory(2, 0, 9); with both elements present the mask is 3.
                        seenMask = seenMask or 2
                    } else {
                        // Indices other than 0, 1 and -1 throw UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                } else {
                    isId = false
                }
            }
            composite.endStructure(descriptor)
            return GameLinkedTheory(seenMask, _type, _id)
        }


        override fun serialize(
            encoder: Encoder,
            value: GameLinkedTheory
        ) {
            val serialDescriptor: SerialDescriptor = descriptor
            val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
            val elementEncoder: CompositeEncoder = composite
            elementEncoder.encodeIntElement(descriptor, 0, value.type)
            // Both elements are always written, type before id, matching their descriptor indices.
            elementEncoder.encodeIntElement(descriptor, 1, value.id)
            composite.endStructure(descriptor)
        }
}
