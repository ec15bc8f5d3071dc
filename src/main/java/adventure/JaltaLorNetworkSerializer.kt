/*
 * Converts JaltaLorNetwork to and from a six-element structure whose elements are all required and
 * non-nullable. Element positions 0 to 5 link the descriptor, childSerializers, the when branches
 * in deserialize and the indexes in serialize, so all four must be kept in step. deserialize reads
 * elements in whatever order decodeElementIndex yields them, sets bit 1 shl index in seen after
 * each read, and builds the object only once all six bits are set. Nested values are handled by
 * the imported serializers of the network.media and app.model2 types.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import network.media.MediaFileModelNetwork
import network.media.MediaFileModelNetworkSerializer
import app.model2.IntroductionModelNetwork
import app.model2.IntroductionModelNetworkSerializer
import app.model2.MotivationModelNetwork
import app.model2.MotivationModelNetworkSerializer
import app.model2.WelcomeModelNetwork
import app.model2.WelcomeModelNetworkSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object JaltaLorNetworkSerializer : GeneratedSerializer<JaltaLorNetwork> {
    /**
     * List items use JaltaLorSceneNetworkSerializer directly. Decode and encode share this
     * instance.
     */
    private val scenesSerializer: KSerializer<List<JaltaLorSceneNetwork>> =
        ListSerializer(JaltaLorSceneNetworkSerializer)

    /**
     * Here the serial names equal the property names, and all six elements are non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.adventure.model.JaltaLorNetwork", this, 6).apply {
            addElement("id", false)
            addElement("image", false)
            addElement("introduction", false)
            addElement("motivation", false)
            addElement("welcome", false)
            addElement("scenes", false)
        }

    /**
     * Position order matches the addElement calls. Unlike in the episode serializer, no entry is
     * wrapped as nullable, which matches the non-nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        MediaFileModelNetworkSerializer,
        IntroductionModelNetworkSerializer,
        MotivationModelNetworkSerializer,
        WelcomeModelNetworkSerializer,
        scenesSerializer
    )

    override fun deserialize(decoder: Decoder): JaltaLorNetwork {
        val decoderInput = decoder.beginStructure(descriptor)
        // The answer is ignored: elements are always read by index.
        decoderInput.decodeSequentially()
        // seen gathers one bit per element: id 1, image 2, introduction 4, motivation 8, welcome
        // 16 and scenes 32; all six together give 63.
        var seen = 0
        var id: Int? = null
        var image: MediaFileModelNetwork? = null
        var introduction: IntroductionModelNetwork? = null
        var motivation: MotivationModelNetwork? = null
        var welcome: WelcomeModelNetwork? = null
        var scenes: List<JaltaLorSceneNetwork>? = null
        var flag = true
        while (flag) {
            // Keys may come in any order; -1 ends the loop.
            when (val index = decoderInput.decodeElementIndex(descriptor = descriptor)) {
                -1 -> flag = false
                0 -> {
                    id = decoderInput.decodeIntElement(descriptor = descriptor, index = 0)
                    // The bit is set only after the read returns, so an element whose decoding
                    // throws is never counted as seen.
                    seen = seen or 1
                }
                1 -> {
                    image = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = MediaFileModelNetworkSerializer,
                        previousValue = image
                    )
                    seen = seen or 2
                }
                2 -> {
                    introduction = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = IntroductionModelNetworkSerializer,
                        previousValue = introduction
                    )
                    seen = seen or 4
                }
                3 -> {
                    motivation = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = MotivationModelNetworkSerializer,
                        previousValue = motivation
                    )
                    seen = seen or 8
                }
                4 -> {
                    welcome = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = WelcomeModelNetworkSerializer,
                        previousValue = welcome
                    )
                    seen = seen or 16
                }
                5 -> {
                    scenes = decoderInput.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = scenesSerializer,
                        previousValue = scenes
                    )
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoderInput.endStructure(descriptor = descriptor)
        // Example: input with only id and scenes gives seen 33; 33 and 63 is 33, so
        // throwMissingFieldException reports image, introduction, motivation and welcome.
        if ((seen and 63) != 63) {
            throwMissingFieldException(seen, 63, descriptor)
        }
        // Every bit being set means every variable was assigned a non-null value, so none of these
        // casts can fail.
        return JaltaLorNetwork(
            id = id as Int,
            image = image as MediaFileModelNetwork,
            introduction = introduction as IntroductionModelNetwork,
            motivation = motivation as MotivationModelNetwork,
            welcome = welcome as WelcomeModelNetwork,
            scenes = scenes as List<JaltaLorSceneNetwork>
        )
    }

    /**
     * Writes all six elements in index order, using the same serializers that deserialize reads
     * them with, so the output has every key the decoder demands.
     */
    override fun serialize(encoder: Encoder, value: JaltaLorNetwork) {
        val encoderOutput = encoder.beginStructure(descriptor)
        encoderOutput.encodeIntElement(descriptor, 0, value.id)
        encoderOutput.encodeSerializableElement(descriptor, 1, MediaFileModelNetworkSerializer, value.image)
        encoderOutput.encodeSerializableElement(descriptor, 2, IntroductionModelNetworkSerializer, value.introduction)
        encoderOutput.encodeSerializableElement(descriptor, 3, MotivationModelNetworkSerializer, value.motivation)
        encoderOutput.encodeSerializableElement(descriptor, 4, WelcomeModelNetworkSerializer, value.welcome)
        encoderOutput.encodeSerializableElement(descriptor, 5, scenesSerializer, value.scenes)
        encoderOutput.endStructure(descriptor)
    }
}
