/*
 * Converts TheoryRePracticeRoute to and from a structure with two required Int elements, sceneId
 * at index 0 and theoryId at index 1. deserialize takes them in any order the decoder reports,
 * sets one mask bit per received index, and passes mask and both values to the route constructor.
 * serialize writes both elements on every call.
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

internal object TheoryRePracticeSerializer : GeneratedSerializer<TheoryRePracticeRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType.TheoryRePractice",
            this, 2
        ).apply {
            // These two indices must stay in step with the when branches and the encode calls
            // below.
            addElement("sceneId", isOptional = false)
            addElement("theoryId", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): TheoryRePracticeRoute = decoder.decodeStructure(
        descriptor
    ) {
        // the result is not used; elements are always read by index
        decodeSequentially()
        // Bit 0x1 marks sceneId as read and bit 0x2 marks theoryId; for example, input with only
        // theoryId gives mask 2 and sceneId 0.
        var bitMask0 = 0
        // Both locals start at 0, so a missing element can be detected only through the mask.
        var local0 = 0
        var local1 = 0
        decodeLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> {
                    local0 = decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }

                1 -> {
                    local1 = decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        TheoryRePracticeRoute(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: TheoryRePracticeRoute) {
        encoder.encodeStructure(descriptor) {
            // Neither element has a default, so both are always written.
            encodeIntElement(descriptor, 0, value.sceneId)
            encodeIntElement(descriptor, 1, value.theoryId)
        }
    }
}
