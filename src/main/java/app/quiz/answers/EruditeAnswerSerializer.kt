/*
 * Reads and writes the erudite answer as a structure with one required string element keyed
 * "answer". The descriptor places it at index 0, and childSerializers reports a plain string
 * serializer for it. Both directions use the primitive string element calls rather than a nested
 * serializer. The file-level suppression lets the code reach library internals such as
 * throwMissingFieldException.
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

/** Serializer for [EruditeUserAnswerNetwork] */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EruditeAnswerSerializer : GeneratedSerializer<EruditeUserAnswerNetwork> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.EruditeUserAnswerNetwork",
        this,
        1
    ).apply {
        // false marks the element as required, so decoding input that lacks it fails instead of
        // falling back to a default.
        addElement("answer", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): EruditeUserAnswerNetwork {
        val serialDesc = descriptor
        // run makes the composite decoder the receiver, so the element calls below read from it
        // and the block's last expression is the returned model.
        return decoder.beginStructure(serialDesc).run {
            var answer: String? = null
            var attributeFlag = 0

            // The result is not used; elements are always read by index.
            decodeSequentially()

            loopElements@ while (true) {
                when (val element = decodeElementIndex(serialDesc)) {
                    0 -> { answer = decodeStringElement(serialDesc, 0); attributeFlag = attributeFlag or 0b00000001 }
                    CompositeDecoder.DECODE_DONE -> break@loopElements
                    else -> throw UnknownFieldException(element)
                }
            }
            // endStructure runs before the required check so the format finishes the structure
            // first; the check then throws if bit 0 was never set, and so answer is not null when
            // it reaches the !! below.
            endStructure(serialDesc)
            // The answer element is required.
            if (1 != (attributeFlag and 1)) throwMissingFieldException(attributeFlag, 1, serialDesc)
            EruditeUserAnswerNetwork(
                answer = answer!!
            )
        }
    }

    override fun serialize(encoder: Encoder, value: EruditeUserAnswerNetwork) {
        val serialDesc = descriptor
        encoder.beginStructure(serialDesc).apply {
            encodeStringElement(serialDesc, 0, value.answer)
            endStructure(serialDesc)
        }
    }
}
