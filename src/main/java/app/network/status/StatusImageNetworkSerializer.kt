/*
 * Reads and writes StatusImageNetwork as a three-element structure through kotlinx.serialization's
 * internal generated-serializer API, which is why the file suppresses visibility errors and opts
 * in. The order is image_id at 0, version at 1 and image_url at 2. The descriptor,
 * childSerializers, deserialize and serialize all rely on that order, so changing it in one place
 * means changing all of them and the data class's @SerialName values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.network.status

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object StatusImageNetworkSerializer : GeneratedSerializer<StatusImageNetwork>
{
    /**
     * The serial name is a fixed literal, so moving or renaming the Kotlin class does not change
     * it.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.status.model.common.StatusImageNetwork",
        generatedSerializer = StatusImageNetworkSerializer,
        elementsCount = 3,
    ).apply {
        addElement(name = "image_id" , isOptional = false)
        addElement(name = "version" , isOptional = false)
        addElement(name = "image_url" , isOptional = false)
    }

    override fun childSerializers() : Array<KSerializer<*>> =
        arrayOf(IntSerializer , LongSerializer , StringSerializer)

    override fun deserialize(decoder : Decoder) : StatusImageNetwork
    {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var index = 0
        var bitMask = 0
        var imageId : Int? = null
        var version : Long? = null
        var imageUrl : String? = null

        // Loops until the decoder reports DECODE_DONE, which is -1. Each known index stores its
        // value and sets one bit: 1, 2 or 4. A repeated key overwrites the earlier value, and an
        // index outside 0 to 2 throws UnknownFieldException.
        while (index != -1) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    imageId = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    version = compositeDecoder.decodeLongElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    imageUrl = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All three elements are required
        if ((bitMask and 7) != 7) throwMissingFieldException(bitMask, 7, descriptor)
        return StatusImageNetwork(
            imageId = imageId!!,
            version = version!!,
            imageUrl = imageUrl!!,
        )
    }

    override fun serialize(encoder : Encoder, value : StatusImageNetwork)
    {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the three elements in index order between beginStructure and endStructure.
        val castCompositeEncoder = compositeEncoder as CompositeEncoder
        castCompositeEncoder.encodeIntElement(index = 0 , value = value.imageId , descriptor = descriptor)
        castCompositeEncoder.encodeLongElement(index = 1 , value = value.version , descriptor = descriptor)
        castCompositeEncoder.encodeStringElement(index = 2 , value = value.imageUrl , descriptor = descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
