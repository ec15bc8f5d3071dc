/*
 * Converts TokenRefreshResponseBody to and from a structure of nullable refresh and access strings
 * whose keys must both be present. deserialize collects the fields in decoder order and marks bits
 * in seen. It reports any absent key through MissingFieldException, then builds the object from
 * whatever values were read, nulls included. serialize writes refresh, then access.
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
object TokenRefreshResponseBodySerializer : KSerializer<TokenRefreshResponseBody> {
    /**
     * This order is the reverse of TokenSerializer's: refresh is index 0 and access is index 1.
     * The when branches and the encode calls follow this order.
     */
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.TokenRefreshResponseBody") {
        element("refresh", String.serializer().nullable.descriptor)
        element("access", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): TokenRefreshResponseBody {
        return decoder.decodeStructure(descriptor) {
            var refreshToken: String? = null
            var accessToken: String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        refreshToken = decodeNullableSerializableElement(descriptor, 0, String.serializer(), refreshToken)
                        seen = seen or 1
                    }
                    1 -> {
                        // An explicit access: null sets bit 1 just as a string value would.
                        accessToken = decodeNullableSerializableElement(descriptor, 1, String.serializer(), accessToken)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Every element is required, even the nullable ones
            if (seen != 3) {
                // Example: the input {"access": "x"} gives seen 2, so bit 0 is clear and the
                // exception names refresh.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            // Both values may be null, so this type gives callers no guarantee of a usable token.
            TokenRefreshResponseBody(refreshToken, accessToken)
        }
    }

    override fun serialize(encoder: Encoder, value: TokenRefreshResponseBody) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.refreshToken)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.accessToken)
        }
    }
}
