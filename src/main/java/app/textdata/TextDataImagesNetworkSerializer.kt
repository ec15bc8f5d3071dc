/*
 * Encodes and decodes TextDataImagesNetwork as two required elements, id and image_url. The media
 * file is delegated to MediaFileModelNetworkSerializer in both directions. Decoding reads elements
 * in any order, marks each in a two-bit mask and fails unless both were seen. Encoding writes id
 * and then the media file.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textdata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer

@OptIn(InternalSerializationApi::class)
object TextDataImagesNetworkSerializer : GeneratedSerializer<TextDataImagesNetwork> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prinolix.ed.network.api.scene.model.practice.frame.info.longtext.LongTextDataNetwork.TextDataImagesNetwork") {
        element("id", Int.serializer().descriptor)
        // The model delegates to this object, so this element name is the key the format uses for
        // imageUrl. It must stay in step with the model's SerialName.
        element("image_url", MediaFileModelNetworkSerializer.descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> =
        listOf<KSerializer<*>>(Int.serializer(), MediaFileModelNetworkSerializer).toTypedArray()
    override fun deserialize(decoder: Decoder): TextDataImagesNetwork {
        var flag = true
        // Bit 1 is id and bit 2 is image_url. For example, an entry without image_url leaves seen
        // = 1, and 1 and 3 = 1 ≠ 3, so decoding throws.
        var seen = 0
        var obj0 = 0
        var obj1 = null as? MediaFileModelNetwork
        decoder.decodeStructure(descriptor) {
            while (flag) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        obj0 = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // obj1 is passed as the previous value. The cast restores the
                        // MediaFileModelNetwork type.
                        obj1 = decodeSerializableElement(descriptor, 1, MediaFileModelNetworkSerializer, obj1).let { it as MediaFileModelNetwork }
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // every element is required
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        // obj1!! holds after the mask check, because bit 2 is set only after a media file was
        // decoded into obj1.
        return TextDataImagesNetwork(obj0, obj1!!)
    }
    override fun serialize(encoder: Encoder, value: TextDataImagesNetwork) =
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            // Always writes both elements, so output from this method passes this object's own
            // required-field check when decoded.
            encodeSerializableElement(descriptor, 1, MediaFileModelNetworkSerializer, value.imageUrl)
        }
}
