/*
 * Converts TypeFast to and from a four-element structure. Indices 0 to 3 stand for amount, max,
 * timer and energy_increase, in the order the descriptor adds them. Decoding stores each element
 * the decoder reports and sets that element's bit in a four-bit mask, then checks the mask before
 * constructing the object. Encoding writes all four values in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package energy.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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

object TypeFastSerializer : GeneratedSerializer<TypeFast> {
    /**
     * Each addElement call passes false for optional, so no element may be left out. Adding an
     * element means extending this descriptor, childSerializers, the decode branches, the expected
     * mask and serialize together.
     */
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.TypeFast",this, 4).apply {
        addElement("amount", false)
        addElement("max", false)
        addElement("timer", false)
        addElement("energy_increase", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): TypeFast {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var field0: Int? = null
        var field1: Int? = null
        var field2: Int? = null
        var field3: Int? = null
        // Bit n is set when index n is decoded: index 2 sets 0b0100, so after amount and timer
        // alone the mask reads 0b0101.
        var observedMask = 0b0000
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                CompositeDecoder.UNKNOWN_NAME -> throw UnknownFieldException(index)
                0 ->{ field0 = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(),field0); observedMask = observedMask or 0b0001}
                1 ->{ field1 = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(),field1); observedMask = observedMask or 0b0010}
                2 ->{ field2 = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(),field2); observedMask = observedMask or 0b0100}
                3 ->{ field3 = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(),field3); observedMask = observedMask or 0b1000}

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every element is required, even though all are nullable
        if (observedMask != 0b1111) throwMissingFieldException(observedMask, 0b1111, descriptor)
        // Constructor arguments follow the descriptor order, so swapping indices would move values
        // between properties, for example timer landing in max.
        return TypeFast(field0, field1, field2, field3)
    }

    override fun serialize(encoder: Encoder, value: TypeFast) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.max)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.timer)
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.energyIncrease)
        }

    }
}
