/*
 * Converts an InsertWordsUserAnswers, one list of strings, to and from a structure whose single
 * required element is written as "answers" while the Kotlin property is answer. It is the item
 * serializer for the lists inside InsertWordsUserAnswersSentenceNetworkSerializer, so it runs once
 * per sentence. deserialize collects the element through a loop over decoder indices and a
 * seen-bit mask, closes the structure and checks the mask; serialize writes the strings through a
 * cached ListSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.quiz.answers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InsertWordsUserAnswersSerializer : GeneratedSerializer<InsertWordsUserAnswers> {
    private val childSerializers = getChildSerializers()

    /**
     * Index 0 holds the list-of-String serializer; the casts in deserialize and serialize assume
     * that type.
     */
    private fun getChildSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.InsertWordsUserAnswersSentenceNetwork.InsertWordsUserAnswers",
        generatedSerializer = this,
        elementsCount = 1,
    ).also { descriptor ->
        descriptor.addElement("answers", isOptional = false)
    }

    @Throws(MissingFieldException::class)
    override fun deserialize(decoder: Decoder): InsertWordsUserAnswers {
        val descriptor: SerialDescriptor = InsertWordsUserAnswersSerializer.descriptor
        val decoderInput = decoder.beginStructure(descriptor)

        val data: List<String>?
        val seenItems: Int

        decoderInput.apply {
            val childrenSerializers = getChildSerializers()
            decodeSequentially()

            var index = 0
            var flag = true
            // Only bit 0 is used: fieldReport(0, 1) ORs in 1 when "answers" is decoded, and the
            // check after endStructure compares against the same 1.
            var seenMask: Int = 0

            fun fieldReport(idx: Int, mask: Int) {
                seenMask = seenMask or mask
                index = idx
            }

            data = run {
                var value: List<String>? = null
                while (flag) {
                    index = decodeElementIndex(descriptor)
                    // -1 means the decoder has no more elements; indices other than -1 and 0 throw
                    // UnknownFieldException because this type declares only one element.
                    when (index) {
                        -1 -> flag = false
                        0 -> {
                            value = decodeSerializableElement(
                                descriptor,
                                index,
                                childrenSerializers[0],
                                value
                            ) as List<String>
                            fieldReport(0, 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                value
            }
            seenItems = seenMask
        }

        // Example: an item carrying "answers" decodes with seenItems 1, so 1 and 1 equals 1 and no
        // exception follows; without it, the list would stay null and the required-field check
        // throws before the !! is reached.
        decoderInput.endStructure(descriptor)
        // "answers" is required
        if ((seenItems and 1) != 1) {
            throwMissingFieldException(seenItems, 1, descriptor)
        }
        return InsertWordsUserAnswers(
            answer = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: InsertWordsUserAnswers) {
        val descriptor: SerialDescriptor = this.descriptor
        val structureOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        structureOutput.apply {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<List<String>>,
                value = value.answer,
            )
        }

        structureOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = InsertWordsUserAnswersSerializer.getChildSerializers()
}
