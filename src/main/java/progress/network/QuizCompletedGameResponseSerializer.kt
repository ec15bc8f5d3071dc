/*
 * Reads and writes QuizCompletedGameNetworkResponse as three required keys: game_id, is_correct
 * and client_answer, and the last may be null. deserialize walks element indices until the decoder
 * ends the structure and ORs one bit per key into seen. It throws MissingFieldException naming
 * each absent key, or UnknownFieldException on any other index. The checked values go straight to
 * the primary constructor, and serialize writes the three keys in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import app.quiz.answers.UserAnswerModelNetwork
import app.quiz.answers.UserAnswerModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuizCompletedGameResponseSerializer : GeneratedSerializer<QuizCompletedGameNetworkResponse> {
    /**
     * The descriptor's element order fixes the indices 0 to 2 used by both deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.progress.model.SceneCompletionResponse.QuizSceneCompletionData.QuizCompletedGameNetworkResponse",
    ) {
        element("game_id", Int.serializer().descriptor, isOptional = false)
        element("is_correct", Boolean.serializer().descriptor, isOptional = false)
        // The value may be null, but with isOptional = false the key itself is still required.
        element("client_answer", UserAnswerModelSerializer.nullable.descriptor, isOptional = false)
    }

    /**
     * Same serializers, in the same order, as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Boolean.serializer(), UserAnswerModelSerializer.nullable)

    override fun deserialize(decoder: Decoder): QuizCompletedGameNetworkResponse =
        decoder.decodeStructure(descriptor) {
            // Bit i is set once element i has been read; every element is required.
            var seen = 0
            // These defaults are placeholders, and the seen check stops any of them from reaching
            // the constructor unread.
            var gameId = 0
            var isCorrect: Boolean = false
            var _clientAnswer: UserAnswerModelNetwork? =
                null
            while (true) {
                // -1 ends the loop. A repeated key is read again and overwrites the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        gameId = decodeIntElement(
                            descriptor,
                            index = 0,
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        isCorrect = decodeBooleanElement(
                            descriptor,
                            index = 1,
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        // The nullable decode call is what allows an explicit null here, and
                        // reading null still sets bit 2.
                        _clientAnswer =
                            decodeNullableSerializableElement(
                                descriptor,
                                index = 2,
                                deserializer = UserAnswerModelSerializer,
                                previousValue = _clientAnswer,
                            )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // For example, seen 0b011 means client_answer never arrived, so the filter picks index
            // 2 and the exception names client_answer.
            if (seen != 0b111) {
                throw MissingFieldException(
                    (0 until descriptor.elementsCount).filter { (seen and (1 shl it)) == 0 }
                        .map(descriptor::getElementName),
                    descriptor.serialName,
                )
            }
            // No seen-taking constructor is used here, so the check above is the only guard on
            // required keys.
            QuizCompletedGameNetworkResponse(
                gameId,
                isCorrect,
                _clientAnswer,
            )
        }

    override fun serialize(encoder: Encoder, value: QuizCompletedGameNetworkResponse) =
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, index = 0, value.gameId)
            // The correct property is written under the is_correct key.
            encodeBooleanElement(descriptor, index = 1, value.correct)
            encodeNullableSerializableElement(
                descriptor,
                index = 2,
                serializer = UserAnswerModelSerializer,
                value.clientAnswer,
            )
        }
}
