/*
 * Maps InfoModelNetwork to and from a structure with one required key, frame. Its value is handled
 * directly by DialogueDefaultFrameDataNetworkSerializer rather than through a companion array.
 * Decoding loops over element indices, sets bit 1 when frame appears, and fails unless that bit is
 * set once the structure ends.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue.frame.DialogueDefaultFrameDataNetworkSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object InfoModelNetworkSerializer : GeneratedSerializer<InfoModelNetwork> {
    /**
     * There is one element, and false marks it non-optional. The key frame is what appears in
     * encoded data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.dialogue.InfoModelNetwork", this, 1).apply { addElement("frame", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(DialogueDefaultFrameDataNetworkSerializer)
    }

    override fun deserialize(decoder: Decoder): InfoModelNetwork {
        val composite = decoder.beginStructure(descriptor)
        // Result is ignored: elements are always read by index below
        composite.decodeSequentially()
        // i is the presence mask, where bit 1 means frame was decoded.
        var i = 0
        var d: DialogueDefaultFrameDataNetwork? = null
        var discardingExceptionsFromWrite = true
        while (discardingExceptionsFromWrite) {
            // -1 signals the end of the structure, and any index other than 0 throws
            // UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> discardingExceptionsFromWrite = false
                0 -> { d = composite.decodeSerializableElement(descriptor, 0, DialogueDefaultFrameDataNetworkSerializer, d); i = (i or 1) }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Example: an empty object leaves i = 0, which is not 1, so a MissingFieldException is
        // thrown for frame.
        if (i != 1) {
            throwMissingFieldException(i, 1, descriptor)
        }
        return InfoModelNetwork(d!!)
    }

    /**
     * Always writes the frame element, then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: InfoModelNetwork) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, DialogueDefaultFrameDataNetworkSerializer, value.frame)
        beginStructure.endStructure(descriptor)
    }
}
