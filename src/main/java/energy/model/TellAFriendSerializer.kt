@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package energy.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A serializer for the `TellAFriend` class that implements the `GeneratedSerializer` interface.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TellAFriendSerializer : GeneratedSerializer<TellAFriend> {
    /**
     * The descriptor for the `TellAFriend` class.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.TellAFriend", this, 4).apply {
        // Element order fixes each field's index in deserialize, serialize and childSerializers,
        // and its bit in the presence mask. Reorder all of them together. false marks the key as
        // required, but its value may still be null.
        addElement("amount", false)
        addElement("max", false)
        addElement("timer", false)
        addElement("energy_increase", false)
    }

    /**
     * Returns an array of serializers for the child elements of the `TellAFriend` class.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable Int per element, in the same order as the descriptor.
        val intSerializer = Int.serializer()
        return arrayOf(
            intSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable
        )
    }

    /**
     * Deserializes a `TellAFriend` object from the given decoder.
     *
     * @param decoder The decoder to use for deserialization.
     * @return The deserialized `TellAFriend` object.
     * @throws UnknownFieldException If an unknown field is encountered during deserialization.
     */
    override fun deserialize(decoder: Decoder): TellAFriend {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var amount: Int? = null
        var max: Int? = null
        var timer: Int? = null
        var energyIncrease: Int? = null
        // Bit n is set once element n has been read, whatever its value. An explicit null
        // therefore still counts as present.
        var bitMask = 0
        var isSerializing = true

        while (isSerializing) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isSerializing = false
                0 -> {
                    // A repeated key is read again and replaces the earlier value. Setting its bit
                    // a second time changes nothing.
                    amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), amount)
                    bitMask = bitMask or 1
                }
                1 -> {
                    max = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), max)
                    bitMask = bitMask or 2
                }
                2 -> {
                    timer = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), timer)
                    bitMask = bitMask or 4
                }
                3 -> {
                    energyIncrease = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), energyIncrease)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All four fields are required.
        if ((bitMask and 15) != 15) {
            // Example: only amount and energy_increase seen gives a mask of 1 or 8 = 9. Since 9
            // and 15 is not 15, this throws and names max and timer as missing.
            throwMissingFieldException(bitMask, 15, descriptor)
        }
        // Fields may still be null here, because only presence was enforced.
        return TellAFriend(amount, max, timer, energyIncrease)
    }

    /**
     * Serializes a `TellAFriend` object using the given encoder.
     *
     * @param encoder The encoder to use for serialization.
     * @param value The `TellAFriend` object to be serialized.
     */
    override fun serialize(encoder: Encoder, value: TellAFriend) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val intSerializer = Int.serializer()
        // All four elements are always written, null ones included, in descriptor index order.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, intSerializer, value.amount)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, intSerializer, value.max)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, intSerializer, value.timer)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, intSerializer, value.energyIncrease)
        compositeEncoder.endStructure(descriptor)
    }
}
