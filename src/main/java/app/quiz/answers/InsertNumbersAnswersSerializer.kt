/*
 * Encodes and decodes the insert-numbers answers as a single required element "answers" that holds
 * a list of integers. The list serializer comes from the model's companion array, so the
 * descriptor's element type, the decoder and the encoder all use that one instance at index 0.
 * Decoding tracks in a bit mask which elements arrived and fails after endStructure when the list
 * never appeared; encoding always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.quiz.answers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [InsertNumbersUserAnswersNetwork] */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object InsertNumbersAnswersSerializer : GeneratedSerializer<InsertNumbersUserAnswersNetwork> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork.InsertNumbersUserAnswersNetwork",
        this,
        1
    ).apply {
        addElement("answers", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            InsertNumbersUserAnswersNetwork.childSerializers[0]
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InsertNumbersUserAnswersNetwork {
        val serialDesc = descriptor
        return decoder.beginStructure(serialDesc).run {
            val childSerializers = InsertNumbersUserAnswersNetwork.childSerializers
            var answers: List<Int>? = null
            var attributeFlag = 0

            // The result is not used; elements are always read by index.
            decodeSequentially()

            // The loop ends only on DECODE_DONE; any index other than 0 or DECODE_DONE throws
            // UnknownFieldException.
            loopElements@ while (true) {
                when (val element = decodeElementIndex(serialDesc)) {
                    // The list read so far is passed as the previous value, so a repeated key
                    // reaches the decoder together with what was already read; bit 0 (value 1) is
                    // then set.
                    0 -> { answers = decodeSerializableElement(serialDesc, 0, childSerializers[0], answers) as List<Int>; attributeFlag = attributeFlag or 0b00000001 }
                    CompositeDecoder.DECODE_DONE -> break@loopElements
                    else -> throw UnknownFieldException(element)
                }
            }
            endStructure(serialDesc)
            // The answers element is required.
            if (1 != (attributeFlag and 1)) throwMissingFieldException(attributeFlag, 1, serialDesc)
            // answers!! is reached only after the check above confirmed bit 0, that is, after the
            // element branch assigned a decoded list.
            InsertNumbersUserAnswersNetwork(
                answer = answers!!
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: InsertNumbersUserAnswersNetwork) {
        val serialDesc = descriptor
        encoder.beginStructure(serialDesc).apply {
            encodeSerializableElement(serialDesc, 0, InsertNumbersUserAnswersNetwork.childSerializers[0] as KSerializer<List<Int>>, value.answer)
            endStructure(serialDesc)
        }
    }
}
