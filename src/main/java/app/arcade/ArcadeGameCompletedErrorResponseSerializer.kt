/*
 * Converts ArcadeGameCompletedErrorResponse to and from a kotlinx.serialization format as one int
 * element named code. Decoding takes the sequential path when the format offers it, or otherwise
 * loops over element indices until the decoder reports done. It then passes a bitmask of what was
 * read, plus the value, to the response constructor. Encoding writes code alone between
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.arcade

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of [ArcadeGameCompletedErrorResponse]: one required int element "code" at index 0.
 */
@OptIn(InternalSerializationApi::class)
object ArcadeGameCompletedErrorResponseSerializer : GeneratedSerializer<ArcadeGameCompletedErrorResponse> {
    @JvmField
    val instance: ArcadeGameCompletedErrorResponseSerializer = this

    /**
     * The count 1 passed to the descriptor has to agree with the single element added; false
     * declares code as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.arcade.internal.notification.model.ArcadeGameCompletedErrorResponse", this, 1
        ).apply { addElement("code", false) }

    /**
     * Element 0, code, is read and written with IntSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): ArcadeGameCompletedErrorResponse {
        val input = decoder.beginStructure(descriptor)
        // seen is the bitmask of the elements read; the constructor checks it.
        var seen = 0
        var code = 0
        // Sequential decoding gives the one element in order, so code is taken from index 0 and
        // bit 1 set at once.
        if (input.decodeSequentially()) {
            code = input.decodeIntElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // An index other than 0 means the input carries a field this descriptor lacks, and
                // decoding fails here.
                if (index != 0) throw UnknownFieldException(index)
                code = input.decodeIntElement(descriptor, 0)
                // Repeated code entries overwrite one another; the last one read is kept.
                seen = seen or 1
            }
        }
        input.endStructure(descriptor)
        // Input without code reaches this line with both seen and code still 0.
        return ArcadeGameCompletedErrorResponse(seen, code)
    }

    override fun serialize(encoder: Encoder, value: ArcadeGameCompletedErrorResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.code)
        output.endStructure(descriptor)
    }
}
