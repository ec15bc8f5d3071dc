/*
 * Converts an InsertWordsUserAnswersSentenceNetwork to and from a kotlinx.serialization structure
 * with one required element, stored under the key "sentences" although the property is
 * insertWordsSentence. Each list item goes through InsertWordsUserAnswersSerializer, so decoding
 * nests one structure per item. deserialize reads element indices until the decoder reports -1,
 * notes each decoded element in a bit mask, ends the structure, then throws MissingFieldException
 * if the key never appeared; serialize emits the one element between beginStructure and
 * endStructure.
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
object InsertWordsUserAnswersSentenceNetworkSerializer : GeneratedSerializer<InsertWordsUserAnswersSentenceNetwork> {
    /**
     * Built once and used by serialize; deserialize and childSerializers() each build a fresh
     * array from getChildSerializers().
     */
    private val childSerializers = getChildSerializers()

    private fun getChildSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(InsertWordsUserAnswersSerializer))

    /**
     * Element 0 is "sentences"; index 0 in the decode branch and in encodeSerializableElement
     * refers to this entry, so renaming or reordering must change all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.InsertWordsUserAnswersSentenceNetwork",
        generatedSerializer = this,
        elementsCount = 1,
    ).also { descriptor ->
        descriptor.addElement("sentences", isOptional = false)
    }

    @Throws(MissingFieldException::class)
    override fun deserialize(decoder: Decoder): InsertWordsUserAnswersSentenceNetwork {
        val descriptor: SerialDescriptor = InsertWordsUserAnswersSentenceNetworkSerializer.descriptor
        val decoderInput = decoder.beginStructure(descriptor)

        val data: List<InsertWordsUserAnswers>?
        val seenItems: Int

        decoderInput.apply {
            val childrenSerializers = getChildSerializers()
            decodeSequentially()

            var index = 0
            var flag = true
            var seenMask: Int = 0

            fun fieldReport(idx: Int, mask: Int) {
                seenMask = seenMask or mask
                index = idx
            }

            data = run {
                var value: List<InsertWordsUserAnswers>? = null
                while (flag) {
                    index = decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> flag = false
                        0 -> {
                            // Receives the previously decoded list (null the first time) as its
                            // old value, so a repeated key is decoded with it available.
                            value = decodeSerializableElement(
                                descriptor,
                                index,
                                childrenSerializers[0],
                                value
                            ) as List<InsertWordsUserAnswers>
                            fieldReport(0, 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                value
            }
            seenItems = seenMask
        }

        // With no "sentences" key, seenItems stays 0; 0 and 1 gives 0, unlike 1, so the library
        // call below raises MissingFieldException naming the element, and the !! on data is
        // reached only after the bit proves the list was decoded.
        decoderInput.endStructure(descriptor)
        // "sentences" is required
        if ((seenItems and 1) != 1) {
            throwMissingFieldException(seenItems, 1, descriptor)
        }
        return InsertWordsUserAnswersSentenceNetwork(
            insertWordsSentence = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: InsertWordsUserAnswersSentenceNetwork) {
        val descriptor: SerialDescriptor = this.descriptor
        val structureOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        structureOutput.apply {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<List<InsertWordsUserAnswers>>,
                value = value.insertWordsSentence,
            )
        }

        structureOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = InsertWordsUserAnswersSentenceNetworkSerializer.getChildSerializers()
}
