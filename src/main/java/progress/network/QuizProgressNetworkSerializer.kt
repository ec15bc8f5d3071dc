/*
 * Reads and writes QuizProgressNetwork as three required keys: quiz_id, passing_status and
 * is_passed. deserialize loops over element indices until the decoder ends the structure and ORs
 * one bit per key into seen. It throws MissingFieldException listing the absent keys, or
 * UnknownFieldException for any other index. The seen bitmask and the values go to a
 * QuizProgressNetwork constructor that takes seen first, and serialize reads the properties
 * quizId, status and passed.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuizProgressNetworkSerializer : GeneratedSerializer<QuizProgressNetwork> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.progress.model.ProgressNetworkModel.QuizProgressNetwork",
    ) {
        // Element order fixes indices 0 to 2 for the when branches and the encode calls.
        element("quiz_id", Int.serializer().descriptor, isOptional = false)
        element("passing_status", Int.serializer().descriptor, isOptional = false)
        element("is_passed", Boolean.serializer().descriptor, isOptional = false)
    }

    /**
     * Must list the serializers in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): QuizProgressNetwork =
        decoder.decodeStructure(descriptor) {
            // Bit i is set once element i has been read; every element is required.
            var seen = 0
            // Placeholder values only, since the seen check keeps them from reaching the
            // constructor unread.
            var quizId = 0
            var passingStatus = 0
            var isPassed = false
            while (true) {
                // A repeated key overwrites the earlier value, and -1 ends the loop.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        quizId = decodeIntElement(
                            descriptor,
                            index = 0,
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        passingStatus = decodeIntElement(
                            descriptor,
                            index = 1,
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        isPassed = decodeBooleanElement(
                            descriptor,
                            index = 2,
                        )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // For example, seen 0b110 means quiz_id never arrived, so index 0 is filtered in and
            // the exception names quiz_id.
            if (seen != 0b111) {
                throw MissingFieldException(
                    (0 until descriptor.elementsCount).filter { (seen and (1 shl it)) == 0 }
                        .map(descriptor::getElementName),
                    descriptor.serialName,
                )
            }

            // seen goes first, ahead of the three values in descriptor order.
            QuizProgressNetwork(seen,
                quizId,
                passingStatus,
                isPassed,
            )
        }

    override fun serialize(encoder: Encoder, value: QuizProgressNetwork) =
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, index = 0, value.quizId)
            // The passing_status key is filled from the status property and is_passed from passed,
            // so renaming either property means changing these calls.
            encodeIntElement(descriptor, index = 1, value.status)
            encodeBooleanElement(descriptor, index = 2, value.passed)
        }
}
