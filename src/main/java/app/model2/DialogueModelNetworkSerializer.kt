/*
 * Converts DialogueModelNetwork to and from any kotlinx.serialization format under four required
 * keys. The descriptor fixes each key's index. Both directions address elements by that index and
 * take the three list serializers from the model's companion array, so the descriptor, that array
 * and the constructor order must stay aligned. Decoding sets one mask bit for each element it sees
 * and rejects input that lacks any of them.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model2

import app.dialogue.frame.DialogueChoiceFrameDataNetwork
import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue.frame.DialogueFrameNetwork
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object DialogueModelNetworkSerializer : GeneratedSerializer<DialogueModelNetwork> {
    /**
     * The count 4 must match the number of addElement calls, and false makes each element
     * non-optional. These keys, not the Kotlin property names, are what appear in encoded data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.dialogue.DialogueModelNetwork", this, 4).apply { addElement("first_frame_id", false); addElement("frames", false); addElement("default_frames_data", false); addElement("choices_frames_data", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 has no companion entry, so the Int serializer is supplied here. The !! throws if
        // entries 1 to 3 ever become null.
        return arrayOf<KSerializer<*>>(Int.serializer(), DialogueModelNetwork.childSerializers[1]!!, DialogueModelNetwork.childSerializers[2]!!, DialogueModelNetwork.childSerializers[3]!!)
    }

    override fun deserialize(decoder: Decoder): DialogueModelNetwork {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = DialogueModelNetwork.childSerializers
        // Result is ignored: elements are always read by index below
        composite.decodeSequentially()
        var decodeElementIndex: Int
        // The bit values 1, 2, 4 and 8 in i mark indices 0 to 3 as decoded, and i2 holds
        // first_frame_id until the object is built.
        var i = 0
        var i2 = 0
        var list: List<DialogueFrameNetwork>? = null
        var list2: List<DialogueDefaultFrameDataNetwork>? = null
        var list3: List<DialogueChoiceFrameDataNetwork>? = null
        var discardingExceptionsFromWrite = true
        while (discardingExceptionsFromWrite) {
            // Yields -1 when the structure is exhausted, and any index outside 0..3 aborts
            // decoding.
            decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> discardingExceptionsFromWrite = false
                0 -> { i2 = composite.decodeIntElement(descriptor, 0); i = i or 1 }
                // Passing the list read so far as the previous value means a repeated key hands
                // the earlier list to the decoder.
                1 -> { list = composite.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<DialogueFrameNetwork>>, list); i = (i or 2) }
                2 -> { list2 = composite.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<List<DialogueDefaultFrameDataNetwork>>, list2); i = (i or 4) }
                3 -> { list3 = composite.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<DialogueChoiceFrameDataNetwork>>, list3); i = (i or 8) }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Example: input without default_frames_data leaves i = 1 | 2 | 8 = 11, which is not 15,
        // so a MissingFieldException reports the unset element.
        if (i != 15) {
            throwMissingFieldException(i, 15, descriptor)
        }
        return DialogueModelNetwork(i2, list!!, list2!!, list3!!)
    }

    /**
     * Writes all four elements on every call, in index order, using the same serializers the
     * decoder uses.
     */
    override fun serialize(encoder: Encoder, value: DialogueModelNetwork) {
        val childSerializers = DialogueModelNetwork.childSerializers
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeIntElement(descriptor, 0, value.firstFrameId)
        val first = childSerializers[1] as KSerializer<List<DialogueFrameNetwork>>
        beginStructure.encodeSerializableElement(descriptor, 1, first, value.frames)
        val second = childSerializers[2] as KSerializer<List<DialogueDefaultFrameDataNetwork>>
        beginStructure.encodeSerializableElement(descriptor, 2, second, value.defaultFramesData)
        val third = childSerializers[3] as KSerializer<List<DialogueChoiceFrameDataNetwork>>
        beginStructure.encodeSerializableElement(descriptor, 3, third, value.choiceFrameData)
        beginStructure.endStructure(descriptor)
    }
}
