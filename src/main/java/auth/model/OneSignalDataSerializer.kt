/*
 * Converts OneSignalData to and from a structure of two nullable string fields. Both fields must
 * be present in the input even when their value is null. deserialize gathers the fields in decoder
 * order, sets bits in seen, checks for gaps and then builds the object. serialize writes both
 * fields through the nullable encode call.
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
object OneSignalDataSerializer : KSerializer<OneSignalData> {
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.LoginResponseBody.OneSignalData") {
        // userId is index 0 and userHash is index 1. String.serializer().nullable lets each
        // element carry an explicit null.
        element("external_user_id", String.serializer().nullable.descriptor)
        element("external_user_id_auth_hash", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): OneSignalData {
        return decoder.decodeStructure(descriptor) {
            var userId : String? = null
            var userHash : String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The non-null String serializer goes through
                        // decodeNullableSerializableElement, which handles the null marker itself.
                        // A null value still sets bit 0.
                        userId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), userId)
                        seen = seen or 1
                    }
                    1 -> {
                        userHash = decodeNullableSerializableElement(descriptor, 1, String.serializer(), userHash)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Every element is required, even the nullable ones
            if (seen != 3) {
                // Example: the input {"external_user_id": null} yields seen 1, so the exception
                // lists external_user_id_auth_hash even though both fields are nullable.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            // Either argument may be null here; the check above only confirmed that both keys were
            // present.
            OneSignalData(userId, userHash)
        }
    }

    override fun serialize(encoder: Encoder, value: OneSignalData) {
        return encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.userId)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.userHash)
        }
    }
}
