/*
 * Reads and writes StatusNameNetwork as a two-element structure, with name_id at index 0 and name
 * at index 1. It works through kotlinx.serialization's internal generated-serializer API, hence
 * the suppressions and opt-ins. The descriptor, childSerializers, deserialize and serialize must
 * keep that same index order, along with the @SerialName values on the data class.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object StatusNameNetworkSerializer : GeneratedSerializer<StatusNameNetwork>
{
    /**
     * The serial name is a literal string, independent of this class's own package.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.status.model.common.StatusNameNetwork",
        generatedSerializer = StatusNameNetworkSerializer,
        elementsCount = 2,
    ).apply {
        addElement(name = "name_id" , isOptional = false)
        addElement(name = "name" , isOptional = false)
    }

    override fun childSerializers() : Array<KSerializer<*>> =
        arrayOf(IntSerializer , StringSerializer)

    override fun deserialize(decoder : Decoder) : StatusNameNetwork
    {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var index = 0
        var bitMask = 0
        var nameId : Int? = null
        var name : String? = null

        // Each decoded index fills its field and sets bit 1 or 2. DECODE_DONE ends the loop, a
        // repeated key keeps the last value, and any other index throws UnknownFieldException.
        while (index != -1) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    nameId = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if ((bitMask and 3) != 3) throwMissingFieldException(bitMask, 3, descriptor)
        return StatusNameNetwork(
            nameId = nameId!!,
            name = name!!,
        )
    }

    override fun serialize(encoder : Encoder, value : StatusNameNetwork)
    {
        val descriptor = descriptor
        // Fields are written in index order inside one structure.
        val compositeEncoder = encoder.beginStructure(descriptor)
        val castCompositeEncoder = compositeEncoder as CompositeEncoder
        castCompositeEncoder.encodeIntElement(index = 0 , value = value.nameId , descriptor = descriptor)
        castCompositeEncoder.encodeStringElement(index = 1 , value = value.name , descriptor = descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
