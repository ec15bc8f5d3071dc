/*
 * Converts Coins to and from a two-field structure keyed amount and combo_length, both nullable
 * Ints. A shared descriptor fixes amount at index 0 and combo_length at index 1 for both
 * directions. Deserialize accepts the fields in any order and tracks each with one mask bit. It
 * constructs Coins only after both bits are set. Serialize writes both fields, nulls included.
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CoinsSerializer : GeneratedSerializer<Coins> {
    /**
     * combo_length is the key formats use for comboLength; element order here must match the
     * indices handled in both methods below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Coins") {
            element<Int?>("amount", isOptional = false)
            element<Int?>("combo_length", isOptional = false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    
    override fun deserialize(decoder: Decoder): Coins {
        return decoder.decodeStructure(descriptor) {
            decodeSequentially()
            
            var amount: Int? = null
            var comboLength: Int? = null
            // Bit 1 marks amount and bit 2 marks combo_length, so a complete read gives 3.
            var seen = 0
            
            while (true) {
                // A key seen twice is decoded again with the earlier value passed as previous, and
                // its mask bit simply stays set; -1 ends the loop.
                when (val i = this.decodeElementIndex(descriptor)) {
                    0    -> {
                        amount = decodeNullableSerializableElement(descriptor, i, Int.serializer(), amount)
                        seen = seen or 1
                    }
                    1    -> {
                        comboLength = decodeNullableSerializableElement(descriptor, i, Int.serializer(), comboLength)
                        seen = seen or 2
                    }
                    -1   -> break
                    
                    else -> throw UnknownFieldException(i)
                }
            }
            // every element is required, even the nullable ones
            if ((seen and 3) != 3) {
                // Example: a payload with only combo_length gives seen = 2, and 2 and 3 = 2, so
                // this throws with amount reported as missing.
                throwMissingFieldException(seen, 3, descriptor)
            }
            Coins(amount, comboLength)
        }
    }
    
    override fun serialize(
        encoder: Encoder,
        value: Coins
    ) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.comboLength)
        }
    }
}
