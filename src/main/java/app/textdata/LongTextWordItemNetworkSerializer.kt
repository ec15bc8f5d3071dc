/*
 * Encodes and decodes LongTextWordItemNetwork as six required elements: value, color, cursive,
 * bold, listenable and underline. Decoding loops over element indices, sets one mask bit per
 * element and throws if any bit is missing. So even color must be reported by the format, though
 * its value may be null. Encoding writes all six in index order and uses a nullable element call
 * only for color.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textdata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object LongTextWordItemNetworkSerializer : GeneratedSerializer<LongTextWordItemNetwork> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.info.longtext.LongTextDataNetwork.LongTextWordItemNetwork") {
        element("value", String.serializer().descriptor)
        // A nullable descriptor, so a null color is a valid value rather than a missing one.
        element("color", String.serializer().nullable.descriptor)
        element("cursive", Int.serializer().descriptor)
        element("bold", Int.serializer().descriptor)
        element("listenable", Int.serializer().descriptor)
        element("underline", Int.serializer().descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        listOf<KSerializer<*>>(String.serializer(), String.serializer().nullable, Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer()).toTypedArray()
    override fun deserialize(decoder: Decoder): LongTextWordItemNetwork {
        var flag = true
        // Bits 1, 2, 4, 8, 0x10 and 0x20 stand for indices 0 to 5, and all six together give 0x3f
        // = 63. For example, a word lacking underline ends with seen = 31, and 31 and 63 = 31 ≠
        // 63, so decoding throws.
        var seen = 0
        var obj0 = null as? String
        // Null both before decoding and when the input carries a null color. Only the mask tells
        // an absent color from a null one.
        var obj1 = null as? String
        var obj2 = 0
        var obj3 = 0
        var obj4 = 0
        var obj5 = 0
        decoder.decodeStructure(descriptor) {
            while (flag) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        obj0 = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // A null input yields null here, and bit 2 is still set, so a null color
                        // passes the required check.
                        obj1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj1)
                        seen = seen or 2
                    }
                    2 -> {
                        obj2 = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        obj3 = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        obj4 = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        obj5 = decodeIntElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // every element is required
        if (63 != (seen and 0x3f)) throwMissingFieldException(seen, 63, descriptor)
        // obj0!! cannot fail after the mask check, because bit 1 is set only after
        // decodeStringElement returned a String.
        return LongTextWordItemNetwork(
            obj0!!,
            obj1,
            obj2,
            obj3,
            obj4,
            obj5,
        )
    }
    override fun serialize(encoder: Encoder, value: LongTextWordItemNetwork) =
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.value)
            // Writes color even when it is null, which lets the decoder's mask see it on the way
            // back.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.color)
            encodeIntElement(descriptor, 2, value.cursive)
            encodeIntElement(descriptor, 3, value.bold)
            encodeIntElement(descriptor, 4, value.listenable)
            encodeIntElement(descriptor, 5, value.underline)
        }
}
