/*
 * Maps the millionaire answer to and from a structure with one required Int element keyed
 * "answer", using the primitive Int element calls in both directions. childSerializers reports
 * Int.serializer() so the descriptor can describe index 0. Decoding records the element in bit 0
 * of a mask and rejects input without it once endStructure has run.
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

/** Serializer for [MillionaireUserAnswerNetwork] */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MillionaireAnswerSerializer : GeneratedSerializer<MillionaireUserAnswerNetwork> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.MillionaireUserAnswerNetwork",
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

    override fun deserialize(decoder: Decoder): MillionaireUserAnswerNetwork {
        val serialDesc = descriptor
        return decoder.beginStructure(serialDesc).run {
            // The starting 0 is never passed on unread: without the element, the mask check throws
            // before the model is built, so no null check is needed here.
            var answer = 0
            var attributeFlag = 0

            // The result is not used; elements are always read by index.
            decodeSequentially()

            loopElements@ while (true) {
                when (val element = decodeElementIndex(serialDesc)) {
                    // decodeIntElement returns a primitive directly; an input value such as 2
                    // becomes answer = 2 and flips the mask from 0 to 1.
                    0 -> { answer = decodeIntElement(serialDesc, 0); attributeFlag = attributeFlag or 0b00000001 }
                    CompositeDecoder.DECODE_DONE -> break@loopElements
                    else -> throw UnknownFieldException(element)
                }
            }
            endStructure(serialDesc)
            // The answer element is required.
            if (1 != (attributeFlag and 1)) throwMissingFieldException(attributeFlag, 1, serialDesc)
            MillionaireUserAnswerNetwork(
                answer = answer
            )
        }
    }

    override fun serialize(encoder: Encoder, value: MillionaireUserAnswerNetwork) {
        val serialDesc = descriptor
        encoder.beginStructure(serialDesc).apply {
            // The Int is written unconditionally, which matches the required flag given in the
            // descriptor.
            encodeIntElement(serialDesc, 0, value.answer)
            endStructure(serialDesc)
        }
    }
}
