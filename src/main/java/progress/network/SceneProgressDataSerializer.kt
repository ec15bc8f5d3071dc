/*
 * Reads and writes SceneProgressData for kotlinx.serialization as five elements: an Int scene_type
 * and four nullable nested objects. Each nested object is handled by its own serializer:
 * IntroSceneDataSerializer, DefaultSceneDataSerializer, QuizSceneDataSerializer or
 * JaltaLorSceneDataSerializer. The descriptor built in init fixes the serial names and indices
 * that childSerializers, deserialize and serialize all share.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.serializer

@InternalSerializationApi
internal object SceneProgressDataSerializer : GeneratedSerializer<SceneProgressData> {

    override val descriptor: SerialDescriptor

    /**
     * Entries follow element index order 0 to 4, and only scene_type is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        IntroSceneDataSerializer.nullable,
        DefaultSceneDataSerializer.nullable,
        QuizSceneDataSerializer.nullable,
        JaltaLorSceneDataSerializer.nullable

    )

    override fun deserialize(decoder: Decoder): SceneProgressData {
        val d1 = decoder.beginStructure(descriptor)
        d1.decodeSequentially()
        // A missing scene_type leaves sceneType at 0, and a missing nested object leaves its
        // property null.
        var sceneType: Int = 0
        var introData: IntroSceneData? = null
        var defaultData: DefaultSceneData? = null
        var quizData: QuizSceneData? = null
        var jaltaLorData: JaltaLorSceneData? = null
        // Reads indices until DECODE_DONE, and anything outside 0 to 4 throws
        // UnknownFieldException. Several nested objects can appear in one input, since no element
        // excludes another.
        for (decode in generateSequence(
            { d1.decodeElementIndex(descriptor) }
        )) when (decode) {
            CompositeDecoder.DECODE_DONE -> break

            0 -> sceneType = d1.decodeIntElement(descriptor, 0)

            // Each nested decode uses the same serializer object listed in childSerializers, with
            // the current value passed as the previous one.
            1 -> introData = d1.decodeNullableSerializableElement(
                descriptor, 1, IntroSceneDataSerializer,
                introData
            )

            2 -> defaultData = d1.decodeNullableSerializableElement(
                descriptor, 2, DefaultSceneDataSerializer,
                defaultData
            )

            3 -> quizData = d1.decodeNullableSerializableElement(
                descriptor, 3, QuizSceneDataSerializer,
                quizData
            )

            4 -> jaltaLorData = d1.decodeNullableSerializableElement(
                descriptor, 4, JaltaLorSceneDataSerializer,
                jaltaLorData
            )

            else -> throw UnknownFieldException(decode)
        }
        d1.endStructure(descriptor)
        return SceneProgressData(sceneType, introData, defaultData, quizData, jaltaLorData)
    }

    /**
     * Writes all five elements in index order on every call, passing null nested objects to the
     * encoder as nulls.
     */
    override fun serialize(encoder: Encoder, value: SceneProgressData) {
        val d1 = encoder.beginStructure(descriptor)
        d1.encodeIntElement(descriptor, 0, value.sceneType)
        d1.encodeNullableSerializableElement(
            descriptor,
            1,
            IntroSceneDataSerializer,
            value.introData
        )
        d1.encodeNullableSerializableElement(
            descriptor,
            2,
            DefaultSceneDataSerializer,
            value.defaultData
        )
        d1.encodeNullableSerializableElement(
            descriptor,
            3,
            QuizSceneDataSerializer,
            value.quizData
        )
        d1.encodeNullableSerializableElement(
            descriptor,
            4,
            JaltaLorSceneDataSerializer,
            value.jaltaLorData
        )
        d1.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.SceneProgressData",
            SceneProgressDataSerializer,
            5
        )
        // Serial names do not all follow the property names: index 2, scene_data, maps to
        // defaultData, and index 4, final_quiz_data, maps to jaltaLorData.
        serialDescriptor.addElement("scene_type", false)
        serialDescriptor.addElement("intro_data", false)
        serialDescriptor.addElement("scene_data", false)
        serialDescriptor.addElement("quiz_data", false)
        serialDescriptor.addElement("final_quiz_data", false)
        descriptor = serialDescriptor
    }
}
