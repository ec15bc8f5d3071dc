/*
 * Converts UpdateExperience to and from a three-field structure: a nullable Int amount, a non-null
 * Int id and a nullable Boolean used. Deserialize reads the elements in the order the decoder
 * reports them. It keeps each in a local variable and sets one mask bit per index.
 * UpdateExperience is built only when the mask shows all three. Serialize writes the same three
 * indices in order, using the primitive Int call for id and the nullable element call for the
 * others.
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
object UpdateExperienceSerializer : GeneratedSerializer<UpdateExperience> {
    /**
     * Indices come from this order: 0 amount, 1 id, 2 used; the when-branches and encode calls
     * below must stay in step with it.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Rewards.UpdateExperience") {
            element<Int?>("amount", isOptional = false)
            element<Int>("id", isOptional = false)
            element<Boolean?>("used", isOptional = false)
        }
    
    /**
     * Same order as the descriptor, with id the one serializer not wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer().nullable,
            Int.serializer(),
            Boolean.serializer().nullable
        )
    
    override fun deserialize(decoder: Decoder): UpdateExperience {
        return decoder.decodeStructure(descriptor) {
            decodeSequentially()
            
            var amount: Int? = null
            // The 0 placeholder for id cannot leak into the result, because a missing id key
            // leaves bit 2 clear and the check below throws.
            var id = 0
            var used: Boolean? = null
            // Mask of read elements: 1 amount, 2 id, 4 used; 7 means complete.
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
                // Example: only id and used read gives seen = 2 or 4 = 6, and 6 and 7 = 6, so
                // decoding fails with amount missing.
                throwMissingFieldException(seen, 7, descriptor)
            }
            UpdateExperience(amount, id, used)
            
        }
    }
    
    override fun serialize(
        encoder: Encoder,
        value: UpdateExperience
    ) {
        // All three fields are written in index order, with null amount or used passed through as
        // null.
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
            encodeIntElement(descriptor, 1, value.id)
            encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.used)
            
        }
    }
    
}
