/*
 * Converts GoogleLoginRequestBody to and from a two-field structure named auth_token and source,
 * both required non-null strings. deserialize reads the fields in whatever order the decoder
 * reports them and records each arrival as a bit in seen. It rejects any missing field before it
 * builds the object. serialize writes both fields in descriptor order.
 */
package auth.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object GoogleLoginRequestBodySerializer : KSerializer<GoogleLoginRequestBody> {
    /**
     * Declaration order fixes the indices: auth_token is 0 and source is 1. The when branches, the
     * bit positions tested with 1 shl index, and the indices passed to encodeStringElement all
     * rely on this order, so reordering here breaks decoding.
     */
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.GoogleLoginRequestBody") {
        element("auth_token", String.serializer().descriptor)
        element("source", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): GoogleLoginRequestBody {
        return decoder.decodeStructure(descriptor) {
            var authToken: String? = null
            var source: String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        authToken = decodeStringElement(descriptor, 0)
                        // Bit 0 marks auth_token as seen; a repeated key assigns authToken again
                        // and leaves the bit set.
                        seen = seen or 1
                    }
                    1 -> {
                        source = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Every element is required
            if (seen != 3) {
                // Example: if only auth_token arrives, seen is 1 and bit 1 is clear, so the
                // exception lists source.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            GoogleLoginRequestBody(authToken!!, source!!)
        }
    }

    override fun serialize(encoder: Encoder, value: GoogleLoginRequestBody) {
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.authToken)
            encodeStringElement(descriptor, 1, value.source)
        }
    }
}
