/*
 * Converts a TypeWordsUserAnswers, a list of strings, to and from a structure with the single
 * required element "answers". TypeWordsUserAnswersSentenceNetworkSerializer uses it for each item
 * of its "sentences" list. On input it reads element indices until -1, sets bit 1 in a mask when
 * "answers" is decoded, ends the structure and requires that bit; on output it encodes the list as
 * element 0 with the cached String list serializer.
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
object TypeWordsUserAnswersSerializer : GeneratedSerializer<TypeWordsUserAnswers> {
    /**
     * Read only by serialize; deserialize builds its own copy through getChildSerializers() on
     * every call.
     */
    private val childSerializers = getChildSerializers()

    private fun getChildSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))

    /**
     * The descriptor takes this object as generatedSerializer, and its element descriptor for
     * "answers" comes from childSerializers().
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.TypeWordsUserAnswersSentenceNetwork.TypeWordsUserAnswers",
        generatedSerializer = this,
        elementsCount = 1,
    ).also { descriptor ->
        descriptor.addElement("answers", isOptional = false)
    }

    @Throws(MissingFieldException::class)
    override fun deserialize(decoder: Decoder): TypeWordsUserAnswers {
        val descriptor: SerialDescriptor = TypeWordsUserAnswersSerializer.descriptor
        val decoderInput = decoder.beginStructure(descriptor)

        val data: List<String>?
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
                var value: List<String>? = null
                while (flag) {
                    index = decodeElementIndex(descriptor)
                    // Stops at -1; any index besides 0 throws UnknownFieldException, since the
                    // descriptor has only element 0.
                    when (index) {
                        -1 -> flag = false
                        0 -> {
                            // A repeated "answers" key decodes again with the earlier list passed
                            // as the old value; the final value becomes data.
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

        // Closing first means every element is consumed before the check. Example: seenItems 0
        // gives 0 and 1 = 0, not 1, so MissingFieldException is thrown; with 1 the check passes
        // and data is non-null.
        decoderInput.endStructure(descriptor)
        // "answers" is required
        if ((seenItems and 1) != 1) {
            throwMissingFieldException(seenItems, 1, descriptor)
        }
        return TypeWordsUserAnswers(
            answers = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: TypeWordsUserAnswers) {
        val descriptor: SerialDescriptor = this.descriptor
        val structureOutput: CompositeEncoder = encoder.beginStructure(descriptor)

        structureOutput.apply {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0] as KSerializer<List<String>>,
                value = value.answers,
            )
        }

        structureOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = TypeWordsUserAnswersSerializer.getChildSerializers()
}
