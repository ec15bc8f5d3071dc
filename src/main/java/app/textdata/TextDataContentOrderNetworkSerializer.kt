/*
 * Encodes and decodes TextDataContentOrderNetwork as two required Int elements, id and type.
 * Decoding collects them in any order with a two-bit mask and throws if either is absent. Encoding
 * writes the model's orderId under the id element, followed by type.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textdata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TextDataContentOrderNetworkSerializer : GeneratedSerializer<TextDataContentOrderNetwork> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.info.longtext.LongTextDataNetwork.TextDataContentOrderNetwork") {
        element("id", Int.serializer().descriptor)
        element("type", Int.serializer().descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        listOf<KSerializer<*>>(Int.serializer(), Int.serializer()).toTypedArray()
    override fun deserialize(decoder: Decoder): TextDataContentOrderNetwork {
        var flag = true
        // Bit 1 is id and bit 2 is type. For example, input with only type leaves seen = 2, and 2
        // and 3 = 2 ≠ 3, so decoding throws.
        var seen = 0
        var obj0 = 0
        var obj1 = 0
        decoder.decodeStructure(descriptor) {
            while (flag) {
                // -1 ends the loop. Any index besides 0 and 1 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        obj0 = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        obj1 = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // every element is required
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        // Only bits 1 and 2 can ever be set, so seen is exactly 3 when it is passed as the first
        // constructor argument, ahead of id and type.
        return TextDataContentOrderNetwork(seen, obj0, obj1)
    }
    override fun serialize(encoder: Encoder, value: TextDataContentOrderNetwork) =
        encoder.encodeStructure(descriptor) {
            // The wire element id is filled from orderId, so the property and key names differ.
            encodeIntElement(descriptor, 0, value.orderId)
            encodeIntElement(descriptor, 1, value.type)
        }
}
