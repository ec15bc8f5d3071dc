/*
 * Converts a TypeWordsUserAnswersSentenceNetwork to and from a structure whose one required
 * element, "sentences", carries the sentence property as a list encoded item by item through
 * TypeWordsUserAnswersSerializer. deserialize walks the element indices the decoder reports until
 * -1, ORs a bit into a mask for each decoded element, closes the structure and only then checks
 * the mask, so an absent key ends in MissingFieldException rather than a null value. serialize
 * writes that list between beginStructure and endStructure using a cached child array.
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
object TypeWordsUserAnswersSentenceNetworkSerializer : GeneratedSerializer<TypeWordsUserAnswersSentenceNetwork> {
    private val childSerializers = getChildSerializers()

    /**
     * The single entry lines up with descriptor element 0; childSerializers() and the descriptor's
     * element descriptors are built from this same array shape.
     */
    private fun getChildSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(TypeWordsUserAnswersSerializer))

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.TypeWordsUserAnswersSentenceNetwork",
        generatedSerializer = this,
        elementsCount = 1,
    ).also { descriptor ->
        descriptor.addElement("sentences", isOptional = false)
    }

    @Throws(MissingFieldException::class)
    override fun deserialize(decoder: Decoder): TypeWordsUserAnswersSentenceNetwork {
        val descriptor: SerialDescriptor = TypeWordsUserAnswersSentenceNetworkSerializer.descriptor
        val decoderInput = decoder.beginStructure(descriptor)

        val data: List<TypeWordsUserAnswers>?
        val seenItems: Int

        decoderInput.apply {
            val childrenSerializers = getChildSerializers()
            decodeSequentially()

            var index = 0
            var flag = true
            // Bit 1 marks "sentences" as seen; it stays 0 if the decoder never returns index 0.
            var seenMask: Int = 0

            fun fieldReport(idx: Int, mask: Int) {
                seenMask = seenMask or mask
                index = idx
            }

            data = run {
                var value: List<TypeWordsUserAnswers>? = null
                while (flag) {
                    index = decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> flag = false
                        0 -> {
                            // The list decoded so far, or null, goes in as the previous value; the
                            // result replaces value, and the cast is unchecked since the array
                            // element is KSerializer<*>.
                            value = decodeSerializableElement(
                                descriptor,
                                index,
                                childrenSerializers[0],
                                value
                            ) as List<TypeWordsUserAnswers>
                            fieldReport(0, 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                value
            }
            seenItems = seenMask
        }

        // Example: a payload without "sentences" leaves seenItems 0, 0 and 1 is 0, so
        // MissingFieldException is thrown here; when the bit is 1, data was assigned and the !!
        // below succeeds.
        decoderInput.endStructure(descriptor)
        // "sentences" is required
        if ((seenItems and 1) != 1) {
            throwMissingFieldException(seenItems, 1, descriptor)
        }
        return TypeWordsUserAnswersSentenceNetwork(
            sentence = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: TypeWordsUserAnswersSentenceNetwork) {
        val descriptor: SerialDescriptor = this.descriptor
        val structureOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        structureOutput.apply {
            // Index 0 and the cast to KSerializer<List<TypeWordsUserAnswers>> must match element 0
            // of the descriptor and of the child array.
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<List<TypeWordsUserAnswers>>,
                value = value.sentence,
            )
        }

        structureOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = TypeWordsUserAnswersSentenceNetworkSerializer.getChildSerializers()
}
