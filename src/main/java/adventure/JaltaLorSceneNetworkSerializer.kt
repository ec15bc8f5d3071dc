/*
 * Reads and writes JaltaLorSceneNetwork as a three-element structure of id, icon and title, all
 * required. deserialize takes elements in any order until decodeElementIndex returns -1, sets one
 * bit in seen for each element it reads, and rejects the input if any of the three bits is clear
 * before it builds the scene. serialize writes the elements in index order.
 * JaltaLorNetworkSerializer uses this object for every item of its scenes list.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure

import kotlinx.serialization.ExperimentalSerializationApi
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
import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object JaltaLorSceneNetworkSerializer : GeneratedSerializer<JaltaLorSceneNetwork> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.adventure.model.JaltaLorSceneNetwork", this, 3).apply {
            addElement("id", false)
            addElement("icon", false)
            addElement("title", false)
        }

    /**
     * Position order must match the addElement calls: id, then icon, then title.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        MediaFileModelNetworkSerializer,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): JaltaLorSceneNetwork {
        val decoderInput = decoder.beginStructure(descriptor)
        // The answer is ignored: elements are always read by index.
        decoderInput.decodeSequentially()
        // Bits: id 1, icon 2, title 4; all three together give 7.
        var seen = 0
        var id: Int? = null
        var icon: MediaFileModelNetwork? = null
        var title: String? = null
        var flag = true
        while (flag) {
            when (val index = decoderInput.decodeElementIndex(descriptor = descriptor)) {
                -1 -> flag = false
                0 -> {
                    id = decoderInput.decodeIntElement(descriptor = descriptor, index = 0)
                    seen = seen or 1
                }
                1 -> {
                    icon = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = MediaFileModelNetworkSerializer,
                        previousValue = icon
                    )
                    seen = seen or 2
                }
                2 -> {
                    title = decoderInput.decodeStringElement(descriptor = descriptor, index = 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoderInput.endStructure(descriptor = descriptor)
        // Example: a scene with id and title but no icon gives seen 5; 5 and 7 is 5, so the
        // exception names icon.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The casts cannot fail once all three bits are set, because each branch assigns a
        // non-null value.
        return JaltaLorSceneNetwork(
            id = id as Int,
            icon = icon as MediaFileModelNetwork,
            title = title as String
        )
    }

    /**
     * Writes id, icon and title in index order, so every key the decoder requires is present in
     * the output.
     */
    override fun serialize(encoder: Encoder, value: JaltaLorSceneNetwork) {
        val encoderOutput = encoder.beginStructure(descriptor)
        encoderOutput.encodeIntElement(descriptor, 0, value.id)
        encoderOutput.encodeSerializableElement(descriptor, 1, MediaFileModelNetworkSerializer, value.icon)
        encoderOutput.encodeStringElement(descriptor, 2, value.title)
        encoderOutput.endStructure(descriptor)
    }
}
