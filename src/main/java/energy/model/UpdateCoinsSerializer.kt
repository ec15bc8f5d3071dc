/*
 * Converts UpdateCoins to and from a three-field structure: a nullable amount, a non-null Int id
 * and a nullable Boolean used. The nullable fields go through the nullable element calls, while id
 * uses the primitive Int calls. Deserialize accepts the fields in any order and marks each index
 * with one bit. It constructs UpdateCoins only after all three bits are present. Serialize writes
 * all three fields in index order.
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
object UpdateCoinsSerializer : GeneratedSerializer<UpdateCoins> {
    /**
     * Element order sets the indices 0 amount, 1 id and 2 used, which the when-branches and encode
     * calls below rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Rewards.UpdateCoins") {
            element<Int?>("amount", isOptional = false)
            element<Int>("id", isOptional = false)
            element<Boolean?>("used", isOptional = false)
        }
    
    /**
     * Serializers follow descriptor order; only the middle one, for id, is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer().nullable,
            Int.serializer(),
            Boolean.serializer().nullable
        )
    
    override fun deserialize(decoder: Decoder): UpdateCoins {
        return decoder.decodeStructure(descriptor) {
            decodeSequentially()
            
            var amount: Int? = null
            // id starts at 0 only so it has a value before the loop; the mask check below stops
            // that 0 from being returned when the key is missing.
            var id = 0
            var used: Boolean? = null
            // Bits 1, 2 and 4 mark amount, id and used, so reading all three gives 7.
            var seen = 0
            
            while (true) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0   -> {
                        amount = decodeNullableSerializableElement(descriptor, i, Int.serializer(), amount)
                        seen = seen or 1
                    }
                    1   -> {
                        id = decodeIntElement(descriptor, i)
                        seen = seen or 2
                    }
                    2   -> {
                        used = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), used)
                        seen = seen or 4
                    }
                    -1  -> break
                    
                    else -> throw UnknownFieldException(i)
                }
            }
            
            // every element is required, even the nullable ones
            if ((seen and 7) != 7) {
                // Example: amount and used present but id absent gives seen = 1 or 4 = 5, and 5
                // and 7 = 5, so decoding fails.
                throwMissingFieldException(seen, 7, descriptor)
            }
            UpdateCoins(amount, id, used)
            
        }
    }
    
    override fun serialize(
        encoder: Encoder,
        value: UpdateCoins
    ) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
            encodeIntElement(descriptor, 1, value.id)
            encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.used)
            
        }
    }
    
}
