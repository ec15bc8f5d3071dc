/*
 * Encodes and decodes TheoryImageNetwork by hand with kotlinx.serialization's composite API, using
 * a two-element descriptor where index 0 is "id" and index 1 is "image". Decoding loops until the
 * decoder reports DECODE_DONE, records each element it sees in a bit mask and throws if either is
 * missing. The media file goes through MediaFileModelNetworkSerializer in both directions.
 * Encoding writes id, then image, under the same indices.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theory.network

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import network.media.MediaFileModelNetworkSerializer
import network.media.MediaFileModelNetwork

object TheoryImageNetworkSerializer : GeneratedSerializer<TheoryImageNetwork> {
    /**
     * Both elements are added as non-optional, so the decode check below expects both bits to be
     * set.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.scene.model.theory.common.TheoryImageNetwork",
            this,
            2,
        )
            .apply {
                addElement("id", false)
                addElement("image", false)
            }

    /**
     * Entries follow the element indices: the int serializer for id, then the media file
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> =
        arrayOf(IntSerializer, MediaFileModelNetworkSerializer)

    override fun deserialize(decoder: Decoder): TheoryImageNetwork {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var imageUrl: MediaFileModelNetwork? = null
        // Cleared only on DECODE_DONE, which ends the while loop; every other pass handles exactly
        // one element.
        var running = true
        var id = 0
        // Bit 0x1 records id and bit 0x2 records image.
        var bitMask = 0
        while (running) {
            // Elements may arrive in any order, so each one is matched by its index rather than
            // read in sequence.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    id = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 0x00000001
                }

                1 -> {
                    imageUrl =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            MediaFileModelNetworkSerializer,
                            imageUrl,
                        ) as MediaFileModelNetwork
                    bitMask = bitMask or 0x00000002
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        val resolvedId = id
        val resolvedImageUrl = imageUrl
        // Example: input holding only "image" leaves the mask at 0x2; since 0x2 is not 0x3, the
        // exception reports the missing id instead of building an object with id 0.
        if (bitMask != 0x00000003) {
            throwMissingFieldException(bitMask, 0x00000003, descriptor)
        }
        // This point is reached only with bit 0x2 set, so imageUrl holds the decoded file here.
        return TheoryImageNetwork(
            id = resolvedId,
            imageUrl = resolvedImageUrl!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TheoryImageNetwork,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val composite = compositeEncoder as CompositeEncoder
        // id is written first, then image, using the indices the decoder matches on.
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeSerializableElement(
            descriptor,
            1,
            MediaFileModelNetworkSerializer as KSerializer<Any?>,
            value.imageUrl,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
