/*
 * Converts EnergySocketAction to and from a structure of a string action at index 0 and a long
 * request_id at index 1, using kotlinx.serialization's internal serializer API. deserialize loops
 * over the element indices the decoder reports, storing each value and setting a mask bit. It
 * builds the action only when both bits are set. serialize writes the two fields in the same index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package energy.model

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

object EnergySocketActionSerializer : GeneratedSerializer<EnergySocketAction> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketAction",this, 2).apply {
        addElement("action", false)
        addElement("request_id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): EnergySocketAction {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var field0: String? = null
        // Zero is only a starting value; the mask check rejects input without request_id before
        // this value could be used.
        var field1 = 0L
        var observedMask = 0b00
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                CompositeDecoder.UNKNOWN_NAME -> throw UnknownFieldException(index)
                0 ->{ field0 = dec.decodeStringElement(descriptor, 0); observedMask = observedMask or 0b01}

                1 -> {field1 = dec.decodeLongElement(descriptor, 1); observedMask = observedMask or 0b10}

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // With only action present the mask is 0b01, so this throws. With both present it is 0b11,
        // and field0 is then known to be a non-null String for the assertion below.
        if (observedMask != 0b11) throwMissingFieldException(observedMask, 0b11, descriptor)
        return EnergySocketAction(field0!!, field1)
    }

    override fun serialize(encoder: Encoder, value: EnergySocketAction) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.action)
            encodeLongElement(descriptor, 1, value.requestId)
        }

    }
}
