/*
 * Converts Token to and from a structure of two required strings, access and refresh, which
 * LoginResponseBodySerializer nests inside login responses. deserialize reads elements as the
 * decoder yields them and sets a bit per element in seen. It throws when either element is missing
 * and otherwise builds the Token. serialize writes access, then refresh.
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
object TokenSerializer : KSerializer<Token> {
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.LoginResponseBody.Token") {
        // access is index 0 and refresh is index 1, the reverse of
        // TokenRefreshResponseBodySerializer. The branches pass index directly to
        // decodeStringElement, so they rely on this order.
        element("access", String.serializer().descriptor)
        element("refresh", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): Token {
        return decoder.decodeStructure(descriptor) {
            var accessToken : String? = null
            var refreshToken : String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        accessToken = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        refreshToken = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Every element is required
            if (seen != 3) {
                // Example: if only refresh is present, seen is 2 and bit 0 is clear, so the
                // exception names access.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            // Both !! hold because seen equal to 3 means each variable was assigned by
            // decodeStringElement, which returns a non-null String.
            Token(accessToken!!, refreshToken!!)
        }
    }

    override fun serialize(encoder: Encoder, value: Token) {
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.accessToken)
            encodeStringElement(descriptor, 1, value.refreshToken)
        }
    }
}
