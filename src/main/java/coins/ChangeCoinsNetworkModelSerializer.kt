/*
 * Converts ChangeCoinsNetworkModel to and from a structure with a single Int element at index 0,
 * named energy_count. descriptor declares that element as required, childSerializers supplies the
 * Int serializer for it, and deserialize and serialize both address it by index 0. While decoding,
 * deserialize keeps a bitmask of the elements it has seen and passes that mask to the model's
 * constructor along with the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coins

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of [ChangeCoinsNetworkModel]: one required Int, sent as "energy_count" (the body of
 * the coins-to-energy exchange).
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ChangeCoinsNetworkModelSerializer : GeneratedSerializer<ChangeCoinsNetworkModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("coins.ChangeCoinsNetworkModel", this, 1).apply {
            // false marks the element as not optional.
            addElement("energy_count", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): ChangeCoinsNetworkModel {
        val input = decoder.beginStructure(descriptor)
        var energyCount = 0
        // Bit 0 of seen records energy_count. A body of {"energy_count": 5} ends with seen 1 and
        // energyCount 5, while {} leaves seen at 0.
        var seen = 0
        while (true) {
            // -1 is the decoder's signal that no elements remain; any index other than 0 is a
            // field this descriptor does not declare.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    energyCount = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The two-int constructor throws when energy_count never appeared.
        return ChangeCoinsNetworkModel(seen, energyCount)
    }

    override fun serialize(encoder: Encoder, value: ChangeCoinsNetworkModel) {
        val output = encoder.beginStructure(descriptor)
        // The value is always written, since the element has no default that could be left out.
        output.encodeIntElement(descriptor, 0, value.energyCount)
        output.endStructure(descriptor)
    }
}
