/*
 * Reads and writes QuizSceneNetwork as a five-element structure of id, order, transform, icon and
 * title. Every key must be present, but only transform may carry null; it is decoded with
 * SceneTransformNetwork's own serializer rather than a dedicated object. deserialize loops over
 * decodeElementIndex until -1, marks each element read as one bit in seen, and throws unless all
 * five bits are set. serialize writes the elements in index order and takes transform from the
 * sceneTransform property.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object QuizSceneNetworkSerializer : GeneratedSerializer<QuizSceneNetwork> {
    /**
     * The key transform maps to the sceneTransform property. All five elements are non-optional,
     * so transform must appear even when its value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.adventure.model.QuizSceneNetwork", this, 5).apply {
            addElement("id", false)
            addElement("order", false)
            addElement("transform", false)
            addElement("icon", false)
            addElement("title", false)
        }

    /**
     * SceneTransformNetwork uses its own serializer(), wrapped as nullable; the icon serializer is
     * not.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        SceneTransformNetwork.serializer().nullable,
        MediaFileModelNetworkSerializer,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): QuizSceneNetwork {
        val decoderInput = decoder.beginStructure(descriptor)
        // The answer is ignored: elements are always read by index.
        decoderInput.decodeSequentially()
        // Bits: id 1, order 2, transform 4, icon 8, title 16; all five together give 31.
        var seen = 0
        var id: Int? = null
        var order: Int? = null
        var transform: SceneTransformNetwork? = null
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
                    order = decoderInput.decodeIntElement(descriptor = descriptor, index = 1)
                    seen = seen or 2
                }
                2 -> {
                    transform = decoderInput.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = SceneTransformNetwork.serializer(),
                        previousValue = transform
                    )
                    // Bit 4 is set even when the value read is null, so a null transform counts as
                    // present.
                    seen = seen or 4
                }
                3 -> {
                    icon = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = MediaFileModelNetworkSerializer,
                        previousValue = icon
                    )
                    seen = seen or 8
                }
                4 -> {
                    title = decoderInput.decodeStringElement(descriptor = descriptor, index = 4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoderInput.endStructure(descriptor = descriptor)
        // Example: input lacking title gives seen 15; 15 and 31 is 15, so the exception names
        // title.
        if ((seen and 31) != 31) {
            throwMissingFieldException(seen, 31, descriptor)
        }
        // The arguments are passed by position, so they must follow QuizSceneNetwork's constructor
        // order. transform is passed without a cast because it may stay null.
        return QuizSceneNetwork(
            id as Int,
            order as Int,
            transform,
            icon as MediaFileModelNetwork,
            title as String
        )
    }

    override fun serialize(encoder: Encoder, value: QuizSceneNetwork) {
        val encoderOutput = encoder.beginStructure(descriptor)
        encoderOutput.encodeIntElement(descriptor, 0, value.id)
        encoderOutput.encodeIntElement(descriptor, 1, value.order)
        // The value comes from the property sceneTransform and is written as element 2, under the
        // key transform.
        encoderOutput.encodeNullableSerializableElement(descriptor, 2, SceneTransformNetwork.serializer(), value.sceneTransform)
        encoderOutput.encodeSerializableElement(descriptor, 3, MediaFileModelNetworkSerializer, value.icon)
        encoderOutput.encodeStringElement(descriptor, 4, value.title)
        encoderOutput.endStructure(descriptor)
    }
}
