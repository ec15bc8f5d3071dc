/*
 * Converts ChangeRate to and from a one-field structure whose single key, coin_to_energy, holds a
 * nullable Int. Deserialize loops over the element indices the decoder reports and records index 0
 * in a one-bit mask. It builds ChangeRate only when that bit is set. Serialize writes the field at
 * index 0 even when it is null.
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
object ChangeRateSerializer : GeneratedSerializer<ChangeRate> {
    /**
     * coin_to_energy is the key formats read and write for coinToEnergy, and index 0 here is the
     * index both methods use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.ChangeRate") {
            element<Int?>("coin_to_energy", isOptional = false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(Int.serializer().nullable)
    
    override fun deserialize(decoder: Decoder): ChangeRate {
        return decoder.decodeStructure(descriptor) {
            decodeSequentially()
            
            var coinToEnergy: Int? = null
            // Bit 1 is set once coin_to_energy has been read.
            var seen = 0
            
            while (true) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0    -> {
                        coinToEnergy = decodeNullableSerializableElement(descriptor, i, Int.serializer(), coinToEnergy)
                        seen = seen or 1
                    }
                    -1   -> break
                    
                    else -> throw UnknownFieldException(i)
                }
            }
            
            // the element is required even though it is nullable
            if ((seen and 1) != 1) {
                // Example: input without the key leaves seen at 0, and 0 and 1 = 0, so decoding
                // fails instead of returning ChangeRate(null).
                throwMissingFieldException(seen, 1, descriptor)
            }
            // A key present with a null value still passes the check and yields ChangeRate(null).
            ChangeRate(coinToEnergy)
        }
        
    }
    
    override fun serialize(
        encoder: Encoder,
        value: ChangeRate
    ) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.coinToEnergy)
        }
    }
}
