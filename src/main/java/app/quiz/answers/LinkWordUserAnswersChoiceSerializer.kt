/*
 * Converts a LinkWordUserAnswersChoice, a pair of strings, to and from a structure with two
 * required elements, "left" at index 0 and "right" at index 1. It is the item serializer for the
 * "choices" list in DalleRioUserAnswersChoicesNetworkSerializer. It holds no cached child array:
 * both fields go through the decoder's and encoder's string element calls directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.quiz.answers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LinkWordUserAnswersChoiceSerializer : GeneratedSerializer<LinkWordUserAnswersChoice> {
    private fun getChildSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.DalleRioUserAnswersChoicesNetwork.LinkWordUserAnswersChoice",
        generatedSerializer = this,
        elementsCount = 2,
    ).also { descriptor ->
        descriptor.addElement("left", isOptional = false)
        // The order of these calls fixes the indices, and the masks in deserialize (0x1 for index
        // 0, 0x2 for index 1) follow them.
        descriptor.addElement("right", isOptional = false)
    }

    @Throws(MissingFieldException::class)
    override fun deserialize(decoder: Decoder): LinkWordUserAnswersChoice {
        val descriptor: SerialDescriptor = LinkWordUserAnswersChoiceSerializer.descriptor
        val decoderInput = decoder.beginStructure(descriptor)

        var data0: String? = null
        var data1: String? = null
        // Collects one bit per decoded element; declared outside apply so the check after
        // endStructure can read it.
        var seenItems: Int

        decoderInput.apply {
            decodeSequentially()

            var index = 0
            var flag = true
            seenItems = 0

            fun fieldReport(idx: Int, mask: Int) {
                seenItems = seenItems or mask
                index = idx
            }

            while (flag) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> flag = false
                    0 -> {
                        // A repeated key overwrites the earlier string; the bit is simply set
                        // again.
                        data0 = decodeStringElement(descriptor, index)
                        fieldReport(0, 0x1)
                    }
                    1 -> {
                        data1 = decodeStringElement(descriptor, index)
                        fieldReport(1, 0x2)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        decoderInput.endStructure(descriptor)
        // both "left" and "right" are required
        if ((seenItems and 0x3) != 0x3) {
            throwMissingFieldException(seenItems, 0x3, descriptor)
        }
        return LinkWordUserAnswersChoice(
            left = data0!!,
            right = data1!!,
        )
    }

    override fun serialize(encoder: Encoder, value: LinkWordUserAnswersChoice) {
        val descriptor: SerialDescriptor = this.descriptor
        val structureOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        structureOutput.apply {
            // Both strings are written in index order between beginStructure and endStructure.
            encodeStringElement(descriptor = descriptor, index = 0, value = value.left)
            encodeStringElement(descriptor = descriptor, index = 1, value = value.right)
        }

        structureOutput.endStructure(descriptor)
    }

    /**
     * Returns two String serializers matching the two descriptor elements; the descriptor reads
     * its element descriptors from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = LinkWordUserAnswersChoiceSerializer.getChildSerializers()
}
