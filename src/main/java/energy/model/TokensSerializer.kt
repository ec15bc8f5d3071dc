/*
 * Converts Tokens to and from a one-element structure whose only key, amount, holds a nullable
 * Int. Decoding records in a bit mask whether the key was seen and fails when it was not, while an
 * explicit null is accepted as a value.
 */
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TokensSerializer : GeneratedSerializer<Tokens> {
    /**
     * The single element is index 0 and is marked non-optional, matching the one-entry
     * childSerializers array.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Tokens", this, 1).apply {
        addElement("amount", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(
            intSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Tokens {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var amount: Int? = null
        var bitMask = 0
        var decoding = true
        // The loop ends when decodeElementIndex returns -1, and any index other than 0 throws
        // UnknownFieldException.
        while (decoding) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    amount = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), amount)
                    // Bit 0 records that amount appeared, apart from its value, because null is
                    // itself a valid value here.
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The amount field is required.
        if ((bitMask and 1) != 1) {
            // Example: input without the key leaves bitMask at 0, 0 and 1 gives 0, so this throws
            // the missing-field error for amount; input with amount set to null sets bitMask to 1
            // and returns Tokens(null).
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        return Tokens(amount)
    }

    override fun serialize(encoder: Encoder, value: Tokens) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null amount is handed to the encoder as null at index 0 through the nullable path.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
        compositeEncoder.endStructure(descriptor)
    }
}
