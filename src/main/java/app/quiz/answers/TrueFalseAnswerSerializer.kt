/*
 * Turns the true/false answer into a structure with one required Int element keyed "answer", and
 * back again. Both directions use primitive Int element calls at index 0, while childSerializers
 * gives the descriptor Int.serializer() for that index. The read loop records index 0 in a bit
 * mask and, after endStructure, rejects input that lacked it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.quiz.answers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [TrueFalseUserAnswersNetwork] */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TrueFalseAnswerSerializer : GeneratedSerializer<TrueFalseUserAnswersNetwork> {
    /**
     * Element count 1 must match the single addElement below and the single branch in the read
     * loop.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.TrueFalseUserAnswersNetwork",
        this,
        1
    ).apply {
        addElement("answer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TrueFalseUserAnswersNetwork {
        val serialDesc = descriptor
        return decoder.beginStructure(serialDesc).run {
            // Any Int the format yields, for example 1 or 0, is stored unchanged; this starting 0
            // is never used unless the element was read, because the mask check throws first.
            var answer = 0
            var attributeFlag = 0

            // The result is not used; elements are always read by index.
            decodeSequentially()

            loopElements@ while (true) {
                when (val element = decodeElementIndex(serialDesc)) {
                    0 -> { answer = decodeIntElement(serialDesc, 0); attributeFlag = attributeFlag or 0b00000001 }
                    CompositeDecoder.DECODE_DONE -> break@loopElements
                    else -> throw UnknownFieldException(element)
                }
            }
            // Ending the structure before the check lets the format consume the rest of the
            // structure first; with no answer the mask is 0 and the next line throws.
            endStructure(serialDesc)
            // The answer element is required.
            if (1 != (attributeFlag and 1)) throwMissingFieldException(attributeFlag, 1, serialDesc)
            TrueFalseUserAnswersNetwork(
                answer = answer
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TrueFalseUserAnswersNetwork) {
        val serialDesc = descriptor
        encoder.beginStructure(serialDesc).apply {
            encodeIntElement(serialDesc, 0, value.answer)
            endStructure(serialDesc)
        }
    }
}
