/*
 * Encodes and decodes UserStatusModelNetwork as three required, non-null elements: an Int "id", an
 * "image" handled by StatusImageNetworkSerializer and a "name" handled by
 * StatusNameNetworkSerializer. serialize writes them by index. deserialize reads them in any order
 * into nullable locals and tracks each one in a bit mask. It throws if any element is missing,
 * before it unwraps the locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.userstatus

import app.network.status.StatusImageNetworkSerializer
import app.network.status.StatusNameNetworkSerializer
import app.network.status.StatusImageNetwork
import app.network.status.StatusNameNetwork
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
object UserStatusModelNetworkSerializer : GeneratedSerializer<UserStatusModelNetwork> {
    /**
     * Unlike in StatusSerializer, image and name use non-nullable descriptors, which matches the
     * non-null encode and decode calls below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.prinolix.ed.network.api.status.model.UserStatusModelNetwork") {
            element("id", Int.serializer().descriptor)
            element("image", StatusImageNetworkSerializer.descriptor)
            element("name", StatusNameNetworkSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: UserStatusModelNetwork) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.statusId)
            // encodeSerializableElement takes a non-null value here, so value.image and value.name
            // must be non-null.
            encodeSerializableElement(descriptor, 1, StatusImageNetworkSerializer, value.image)
            encodeSerializableElement(descriptor, 2, StatusNameNetworkSerializer, value.name)
        }
    }

    override fun deserialize(decoder: Decoder): UserStatusModelNetwork = decoder.decodeStructure(descriptor) {
        var statusId = 0
        // These locals are nullable only to mark "not yet read"; the decode calls below return
        // non-null values.
        var image: StatusImageNetwork? = null
        var name: StatusNameNetwork? = null
        // Bits 1, 2 and 4 mark id, image and name. For example, input with only id and name gives
        // 5, and 5 and 7 = 5 ≠ 7, so image is reported missing.
        var seen0 = 0
        var done = true
        while (done) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    // A repeated key overwrites the earlier value without error.
                    statusId = decodeIntElement(descriptor, index)
                    seen0 = seen0 or 0x00000001
                }

                1 -> {
                    image = decodeSerializableElement(descriptor, index, StatusImageNetworkSerializer, image)
                    seen0 = seen0 or 0x00000002
                }

                2 -> {
                    name = decodeSerializableElement(descriptor, index, StatusNameNetworkSerializer, name)
                    seen0 = seen0 or 0x00000004
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // All three fields are required
        if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, descriptor)
        // These !! hold only because of the mask check above: bits 2 and 4 are set right after
        // image and name receive non-null values.
        UserStatusModelNetwork(statusId, image!!, name!!)
    }

    /**
     * Same order as the descriptor: id, image, name.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            StatusImageNetworkSerializer,
            StatusNameNetworkSerializer
        )
    }
}
