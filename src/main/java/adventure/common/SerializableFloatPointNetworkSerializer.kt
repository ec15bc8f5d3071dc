/*
 * Reads and writes SerializableFloatPoint as a structure with two required float elements, x at
 * index 0 and y at index 1. Decoding puts each element the decoder reports into a local and
 * records it in a two-bit mask. When the decoder reports the end, the input is rejected unless
 * both bits are set. Encoding always writes both coordinates in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package adventure.common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

object SerializableFloatPointNetworkSerializer : GeneratedSerializer<SerializableFloatPoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.adventure.model.common.SerializableFloatPointNetwork",this, 2).apply {
            addElement("x", false)
            addElement("y", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Float.serializer(), Float.serializer())

    override fun deserialize(decoder: Decoder): SerializableFloatPoint {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        // The zero starting values never reach the result, because the mask check throws if either
        // coordinate is absent. For example, input carrying only x of 1.5 gives mask 0b01 and an
        // error, not a point at (1.5, 0).
        var field0 = 0F
        var field1 = 0F
        var observedMask = 0b00
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                CompositeDecoder.UNKNOWN_NAME -> throw UnknownFieldException(index)
                0 ->{ field0 = dec.decodeFloatElement(descriptor, 0); observedMask = observedMask or 0b01}

                1 -> {field1 = dec.decodeFloatElement(descriptor, 1); observedMask = observedMask or 0b10}

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask is compared against 0b11 because each of the two elements sets one bit. A
        // repeated key sets the same bit again, and its later value wins.
        if (observedMask != 0b11) throwMissingFieldException(observedMask, 0b11, descriptor)
        return SerializableFloatPoint(field0, field1)
    }

    override fun serialize(encoder: Encoder, value: SerializableFloatPoint) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.x)
            encodeFloatElement(descriptor, 1, value.y)
        }

    }
}

/**
 * A point of two floats as the network sends it; the wire names "x" and "y" come from
 * SerializableFloatPointNetworkSerializer above.
 */
@kotlinx.serialization.Serializable(with = SerializableFloatPointNetworkSerializer::class)
data class SerializableFloatPoint(
    val x: Float,
    val y: Float,
)
