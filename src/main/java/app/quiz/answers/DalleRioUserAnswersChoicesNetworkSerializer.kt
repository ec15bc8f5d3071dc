/*
 * Converts a DalleRioUserAnswersChoicesNetwork to and from any kotlinx.serialization format as a
 * structure with one required element, "choices", whose list items go through
 * LinkWordUserAnswersChoiceSerializer. deserialize asks the decoder for element indices until it
 * reports -1, records each decoded element as a bit in a mask, closes the structure and only then
 * checks that mask. serialize writes the one list element between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.quiz.answers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DalleRioUserAnswersChoicesNetworkSerializer : GeneratedSerializer<DalleRioUserAnswersChoicesNetwork> {
    /**
     * Built once and read only by serialize; index 0 must stay the list serializer for "choices".
     */
    private val childSerializers = getChildSerializers()

    private fun getChildSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(LinkWordUserAnswersChoiceSerializer))

    /**
     * Index 0 is "choices"; elementsCount has to equal the number of addElement calls, and the
     * index used in both directions follows this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.DalleRioUserAnswersChoicesNetwork",
        generatedSerializer = this,
        elementsCount = 1,
    ).also { descriptor ->
        descriptor.addElement("choices", isOptional = false)
    }

    @Throws(MissingFieldException::class)
    override fun deserialize(decoder: Decoder): DalleRioUserAnswersChoicesNetwork {
        val descriptor: SerialDescriptor = DalleRioUserAnswersChoicesNetworkSerializer.descriptor
        val decoderInput = decoder.beginStructure(descriptor)

        val data: List<LinkWordUserAnswersChoice>?
        val seenItems: Int

        decoderInput.apply {
            val childrenSerializers = getChildSerializers()
            decodeSequentially()

            var index = 0
            var flag = true
            // Bit 0 (value 1) is set once "choices" has been decoded; the required-field check
            // reads only this bit.
            var seenMask: Int = 0

            fun fieldReport(idx: Int, mask: Int) {
                seenMask = seenMask or mask
                index = idx
            }

            data = run {
                var value: List<LinkWordUserAnswersChoice>? = null
                while (flag) {
                    index = decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> flag = false
                        0 -> {
                            // The earlier list, null the first time, is passed as the old value,
                            // so a repeated "choices" key decodes again with it on hand; any index
                            // besides -1 and 0 throws UnknownFieldException instead.
                            value = decodeSerializableElement(
                                descriptor,
                                index,
                                childrenSerializers[0],
                                value
                            ) as List<LinkWordUserAnswersChoice>
                            fieldReport(0, 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                value
            }
            seenItems = seenMask
        }

        // The structure is closed before the check, so all input for this object is read first.
        // Example: an empty object leaves seenItems at 0; 0 and 1 is 0, not 1, so the call below
        // throws MissingFieldException and data!! is never reached.
        decoderInput.endStructure(descriptor)
        // "choices" is required
        if ((seenItems and 1) != 1) {
            throwMissingFieldException(seenItems, 1, descriptor)
        }
        return DalleRioUserAnswersChoicesNetwork(
            choices = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: DalleRioUserAnswersChoicesNetwork) {
        val descriptor: SerialDescriptor = this.descriptor
        val structureOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        structureOutput.apply {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<List<LinkWordUserAnswersChoice>>,
                value = value.choices,
            )
        }

        structureOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = DalleRioUserAnswersChoicesNetworkSerializer.getChildSerializers()
}
