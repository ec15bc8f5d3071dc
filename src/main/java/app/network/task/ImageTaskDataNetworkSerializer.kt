/*
 * Converts ImageTaskDataNetwork to and from kotlinx.serialization formats through a two-element
 * descriptor. serialize writes id and then the image in index order. deserialize takes the
 * elements in any order, marks each one in a bit mask, and throws a missing-field error unless
 * both were read. The image is a required, non-null element, unlike the optional audio file in the
 * audio serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.task

import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [ImageTaskDataNetwork]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ImageTaskDataNetworkSerializer :
    KSerializer<ImageTaskDataNetwork> {

    /**
     * Index 0 is "id" and index 1 is "image", the wire name of imageUrl; serialize and deserialize
     * use these same indexes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.practice.frame.task.TaskDataNetwork.ImageTaskDataNetwork"
    ) {
        element("id", Int.serializer().descriptor)
        element("image", MediaFileModelNetworkSerializer.descriptor)
    }

    /**
     * The media file goes through encodeSerializableElement, which has no null path and matches
     * the non-nullable "image" descriptor.
     */
    override fun serialize(encoder: Encoder, value: ImageTaskDataNetwork) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeSerializableElement(
            descriptor, 1, MediaFileModelNetworkSerializer,
            value.imageUrl
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageTaskDataNetwork {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far
        var i = 0
        var id = 0
        // Declared nullable only so the loop can start without a value; the mask check and !!
        // below make the result non-null.
        var imageUrl: MediaFileModelNetwork? = null
        input.decodeSequentially()
        while (true) {
            // Only indexes 0 and 1 exist in the descriptor; any other index the decoder reports
            // ends decoding with UnknownFieldException.
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    imageUrl =
                        input.decodeSerializableElement(
                            descriptor, 1,
                            MediaFileModelNetworkSerializer,
                            imageUrl
                        )
                    i = i or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Mask 3 covers bit 1 (id) and bit 2 (image); for example, input with only the image gives
        // i = 2, and 2 and 3 is 2, so the exception names id.
        if ((i and 3) != 3) {
            throwMissingFieldException(i, 3, descriptor)
        }
        return ImageTaskDataNetwork(
            id,
            imageUrl!!
        )
    }
}
