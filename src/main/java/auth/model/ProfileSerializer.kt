/*
 * Converts Profile to and from a structure with an integer id and two strings, all required and
 * none nullable. deserialize reads elements in the order the decoder yields them and flags each
 * one in seen. It verifies all three flags and then constructs the Profile. serialize writes id,
 * email and username in that order. LoginResponseBodySerializer uses it for its profile element.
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
object ProfileSerializer : KSerializer<Profile> {
    override val descriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.auth.model.LoginResponseBody.Profile") {
        // id is index 0, email is 1 and username is 2. Each branch passes index straight to its
        // decode call, so the branch number must match this order.
        element("id", Int.serializer().descriptor)
        element("email", String.serializer().descriptor)
        element("username", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): Profile {
        return decoder.decodeStructure(descriptor) {
            // Starts at 0 because Int cannot be null. Presence is judged by bit 0 of seen, so a
            // real id of 0 is not mistaken for a missing one.
            var userId = 0
            var email : String? = null
            var username : String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        userId = decodeIntElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        email = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        username = decodeStringElement(descriptor, index)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Every element is required
            if (seen != 7) {
                // Example: if id and username are present but email is absent, seen is 5 (1 or 4),
                // bit 1 is clear, and the exception names email.
                throw MissingFieldException(
                    (0 until descriptor.elementsCount)
                        .filter { (seen and (1 shl it)) == 0 }
                        .map { descriptor.getElementName(it) },
                    descriptor.serialName
                )
            }

            Profile(userId, email!!, username!!)
        }
    }

    override fun serialize(encoder: Encoder, value: Profile) {
        return encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.userId)
            encodeStringElement(descriptor, 1, value.email)
            encodeStringElement(descriptor, 2, value.username)
        }
    }
}
