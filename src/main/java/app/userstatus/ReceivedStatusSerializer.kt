/*
 * Encodes and decodes ReceivedStatus as two required elements, an Int "id" and a Long "date".
 * serialize writes them by index. deserialize accepts them in any order, marks each one in a bit
 * mask and fails if either is missing before it calls the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.userstatus

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReceivedStatusSerializer : GeneratedSerializer<ReceivedStatus> {
    /**
     * The order of the element calls defines the indices, with 0 for id and 1 for date. serialize,
     * deserialize and childSerializers must use the same numbering.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.status.model.ReceivedStatus") {
            element("id", Int.serializer().descriptor)
            element("date", Long.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: ReceivedStatus) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeLongElement(descriptor, 1, value.date)
        }
    }

    override fun deserialize(decoder: Decoder): ReceivedStatus = decoder.decodeStructure(descriptor) {
        // These zero defaults only satisfy the compiler. The mask check ensures both values are
        // overwritten from input before use, so a real 0 is never confused with an absent key.
        var statusId = 0
        var date = 0L
        var seen0 = 0
        var done = true
        while (done) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already set, so
                    // the duplicate is not rejected.
                    statusId = decodeIntElement(descriptor, index)
                    seen0 = seen0 or 0x00000001
                }

                1 -> {
                    date = decodeLongElement(descriptor, index)
                    seen0 = seen0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Both fields are required
        if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, descriptor)
        // The arguments are positional, so their order must match ReceivedStatus's constructor:
        // statusId first, then date.
        ReceivedStatus(statusId, date)
    }

    /**
     * Lists the element serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Long.serializer()
        )
    }
}
