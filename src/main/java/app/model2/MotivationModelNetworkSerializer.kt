/*
 * Reads and writes MotivationModelNetwork as a structure whose single required key, frames,
 * carries a list of default frame records. The list serializer comes from index 0 of the model's
 * companion array and is cast on each use, so that entry must stay a serializer for that list
 * type. While decoding, bit 1 of a mask records that frames arrived, and a clear bit after the
 * structure closes rejects the input.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model2

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object MotivationModelNetworkSerializer : GeneratedSerializer<MotivationModelNetwork> {
    /**
     * The single element count must match the one addElement call, and false makes frames
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.dialogue.MotivationModelNetwork", this, 1).apply { addElement("frames", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MotivationModelNetwork.childSerializers[0])
    }

    override fun deserialize(decoder: Decoder): MotivationModelNetwork {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = MotivationModelNetwork.childSerializers
        // Result is ignored: elements are always read by index below
        composite.decodeSequentially()
        var i = 0
        var list: List<DialogueDefaultFrameDataNetwork>? = null
        var discardingExceptionsFromWrite = true
        while (discardingExceptionsFromWrite) {
            // A returned -1 means no elements remain, and anything other than 0 throws
            // UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> discardingExceptionsFromWrite = false
                // Handing over the list read so far means a duplicated frames key passes the
                // earlier list to the decoder as the previous value.
                0 -> { list = composite.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<DialogueDefaultFrameDataNetwork>>, list); i = (i or 1) }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Example: an object without frames keeps i at 0, which is not the expected 1, so a
        // MissingFieldException is raised.
        if (i != 1) {
            throwMissingFieldException(i, 1, descriptor)
        }
        return MotivationModelNetwork(list!!)
    }

    /**
     * Casts the same companion serializer that decoding uses, then writes frames as element 0.
     */
    override fun serialize(encoder: Encoder, value: MotivationModelNetwork) {
        val first = MotivationModelNetwork.childSerializers[0] as KSerializer<List<DialogueDefaultFrameDataNetwork>>
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, first, value.frames)
        beginStructure.endStructure(descriptor)
    }
}
