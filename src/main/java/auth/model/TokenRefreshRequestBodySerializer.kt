/*
 * Converts TokenRefreshRequestBody to and from a one-field structure keyed refresh. Its value may
 * be null, but the key must appear. deserialize loops until the decoder reports completion, marks
 * bit 0 when the field arrives and throws if it never did. serialize writes the field and hands a
 * null value to the encoder rather than skipping it.
 */
package auth.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object TokenRefreshRequestBodySerializer : KSerializer<TokenRefreshRequestBody> {
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.TokenRefreshRequestBody") {
        element("refresh", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): TokenRefreshRequestBody {
        return decoder.decodeStructure(descriptor) {
            var refreshToken : String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // An explicit null is accepted and still sets bit 0.
                        refreshToken = decodeNullableSerializableElement(descriptor, 0, String.serializer(), refreshToken)
                        seen = seen or 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // The element is required, even though it is nullable
            if (seen != 1) {
                // Example: an empty object leaves seen at 0, so the exception lists refresh. The
                // input {"refresh": null} gives seen 1 and decodes to a null refreshToken.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            TokenRefreshRequestBody(refreshToken)
        }
    }

    override fun serialize(encoder: Encoder, value: TokenRefreshRequestBody) {
        encoder.encodeStructure(descriptor) {
            // A null is given to the encoder as a value, so whether it appears in the output is
            // left to the encoder.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.refreshToken)
        }
    }
}
