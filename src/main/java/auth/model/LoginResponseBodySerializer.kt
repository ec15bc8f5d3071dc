/*
 * Decodes and encodes LoginResponseBody as a three-field structure, handing the nested values to
 * ProfileSerializer, TokenSerializer and OneSignalDataSerializer. deserialize loops over the
 * indices the decoder reports, stores each nested value and sets a bit in seen. It requires all
 * three bits before constructing the object. serialize emits the fields in descriptor order and
 * passes nulls through the nullable variants.
 */
package auth.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object LoginResponseBodySerializer : KSerializer<LoginResponseBody> {
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.LoginResponseBody") {
        // The indices follow this order: profile 0, token 1, device 2. profile and device wrap
        // their serializers with nullable, so an explicit null is a legal value for them.
        element("profile", ProfileSerializer.nullable.descriptor)
        element("token", TokenSerializer.descriptor)
        element("device", OneSignalDataSerializer.nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): LoginResponseBody {
        return decoder.decodeStructure(descriptor) {
            var profile: Profile? = null
            var token: Token? = null
            var oneSignalData: OneSignalData? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value is passed as the previous-value argument. seen records
                        // presence, not value, so a profile decoded as null still sets bit 0.
                        profile = decodeNullableSerializableElement(descriptor, 0, ProfileSerializer, profile)
                        seen = seen or 1
                    }
                    1 -> {
                        token = decodeSerializableElement(descriptor, 1, TokenSerializer, token)
                        seen = seen or 2
                    }
                    2 -> {
                        oneSignalData = decodeNullableSerializableElement(descriptor, 2, OneSignalDataSerializer, oneSignalData)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Every element is required, even the nullable ones
            if (seen != 7) {
                // Example: a body with token and device but no profile key gives seen 6, so bit 0
                // is clear and the exception names profile. The same body with profile: null would
                // give seen 7 and pass.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            // token!! cannot fail here, because bit 1 being set means decodeSerializableElement
            // returned a Token.
            LoginResponseBody(profile, token!!, oneSignalData)
        }
    }

    override fun serialize(encoder: Encoder, value: LoginResponseBody) {
        return encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, ProfileSerializer, value.profile)
            encodeSerializableElement(descriptor, 1, TokenSerializer, value.token)
            encodeNullableSerializableElement(descriptor, 2, OneSignalDataSerializer, value.oneSignalData)
        }
    }
}
