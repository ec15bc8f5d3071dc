/*
 * Converts Statuses to and from a one-field structure whose key received_status_id holds a
 * non-null Int. The other serializers here use the nullable element calls, but this one reads and
 * writes the value with the primitive decodeIntElement and encodeIntElement. Deserialize records
 * the index in a one-bit mask and refuses to build Statuses unless the key was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package energy.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object StatusesSerializer : GeneratedSerializer<Statuses> {
    
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Statuses") {
            // received_status_id is the key read and written for receivedStatusId, at index 0.
            element<Int>("received_status_id", isOptional = false)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(Int.serializer())
    
    override fun deserialize(decoder: Decoder): Statuses {
        return decoder.decodeStructure(descriptor) {
            decodeSequentially()
            
            // The 0 start value is never returned on its own, because the mask check below throws
            // if the key never arrives.
            var receivedStatusId = 0
            var seen = 0
            
            while (true) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0    -> {
                        receivedStatusId = this.decodeIntElement(descriptor, i)
                        seen = seen or 1
                    }
                    -1   -> break
                    
                    else -> throw UnknownFieldException(i)
                }
            }
            
            // Example: an empty object leaves seen at 0, and 0 and 1 = 0, so this throws rather
            // than yield Statuses(0).
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            Statuses(receivedStatusId)
        }
        
    }
    
    override fun serialize(
        encoder: Encoder,
        value: Statuses
    ) {
        encoder.encodeStructure(descriptor) {
            // The value goes out through the primitive Int encoder at index 0.
            encodeIntElement(descriptor, index = 0, value.receivedStatusId)
        }
    }
    
}
