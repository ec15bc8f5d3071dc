/*
 * Converts Arcade to and from a four-field structure keyed amount, max, timer and time_to_pass, so
 * timeToPass travels under a snake_case name. Both directions share one descriptor whose element
 * order fixes the indices 0 to 3. Deserializing reads elements in whatever order the decoder
 * reports them and sets one bit of a mask per index found. It builds Arcade only once all four
 * bits are present.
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
object ArcadeSerializer : GeneratedSerializer<Arcade> {
    /**
     * Element names here are the keys a format reads and writes. Their order is the index that
     * each when-branch and each encode call relies on, so reordering them without changing both
     * methods would swap fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.energy.model.EnergySocketUpdateData.Data.Arcade") {
            // isOptional = false matches the mask check below, which rejects a missing key even
            // though its value may be null.
            element<Int?>("amount", isOptional = false)
            element<Int?>("max", isOptional = false)
            element<Int?>("timer", isOptional = false)
            element<Int?>("time_to_pass", isOptional = false)
        }
    
    /**
     * One nullable Int serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    
    override fun deserialize(decoder: Decoder): Arcade {
        return decoder.decodeStructure(descriptor) {
            decodeSequentially()
            
            var amount: Int? = null
            var max: Int? = null
            var timer: Int? = null
            var timeToPass: Int? = null
            // Bit mask of elements read: 1 for amount, 2 for max, 4 for timer, 8 for time_to_pass.
            var seen = 0
            
            // The decoder yields indices until it returns -1 at the end of the structure; each
            // branch passes the value read so far as the previous value.
            while (true) {
                when (val i = this.decodeElementIndex(descriptor)) {
                    0    -> {
                        amount = decodeNullableSerializableElement(descriptor, i, Int.serializer(), amount)
                        seen = seen or 1
                    }
                    1    -> {
                        max = decodeNullableSerializableElement(descriptor, i, Int.serializer(), max)
                        seen = seen or 2
                    }
                    2    -> {
                        timer = decodeNullableSerializableElement(descriptor, i, Int.serializer(), timer)
                        seen = seen or 4
                    }
                    3    -> {
                        timeToPass = decodeNullableSerializableElement(descriptor, i, Int.serializer(), timeToPass)
                        seen = seen or 8
                    }
                    -1   -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            // every element is required, even the nullable ones
            if ((seen and 15) != 15) {
                // Example: if only amount and timer arrived, seen is 1 or 4 = 5, and 5 and 15 = 5,
                // not 15, so decoding fails here.
                throwMissingFieldException(seen, 15, descriptor)
            }
            Arcade(amount, max, timer, timeToPass)
        }
    }
    
    override fun serialize(
        encoder: Encoder,
        value: Arcade
    ) {
        // Writes every field, null or not, in index order 0 to 3.
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.amount)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.max)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.timer)
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.timeToPass)
        }
    }
}
