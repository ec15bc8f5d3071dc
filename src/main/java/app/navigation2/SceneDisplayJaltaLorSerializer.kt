/*
 * Converts JaltaLorRoute to and from a fixed-index structure. deserialize accepts elements in
 * whatever order the decoder reports them. It keeps one mask bit per index received and passes
 * mask and values to the route constructor. serialize writes every element on every call, with no
 * default checks.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * JaltaLorRoute has three required elements: sceneId (Int) and the flags isFirstInQuiz and
 * isLastInQuiz (Boolean).
 */
internal object SceneDisplayJaltaLorSerializer : GeneratedSerializer<JaltaLorRoute> {
    /**
     * Indices 0, 1 and 2 set here must match the when branches and the encode calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType.JaltaLor", this, 3
        ).apply {
            addElement("sceneId", isOptional = false)
            addElement("isFirstInQuiz", isOptional = false)
            addElement("isLastInQuiz", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Boolean.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): JaltaLorRoute = decoder.decodeStructure(descriptor)
    {
        // the result is not used; elements are always read by index
        decodeSequentially()
        // Bits 0x1, 0x2 and 0x4 track sceneId, isFirstInQuiz and isLastInQuiz. For example, input
        // holding only sceneId and isLastInQuiz gives 0x1 or 0x4, which is 5.
        var bitMask0 = 0
        // 0 and false are placeholders for missing elements, and only the mask distinguishes them
        // from real values.
        var local0 = 0
        var local1 = false
        var local2 = false
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                2 -> {
                    local2 = decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00000004
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The full mask goes to the constructor even when bits are missing, so any check for
        // required elements happens there.
        JaltaLorRoute(bitMask0, local0, local1, local2)
    }

    /**
     * Each element is written even when it is 0 or false, since none of them is optional.
     */
    override fun serialize(encoder: Encoder, value: JaltaLorRoute) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.sceneId)
            encodeBooleanElement(descriptor, 1, value.isFirstInQuiz)
            encodeBooleanElement(descriptor, 2, value.isLastInQuiz)
        }
    }
}
