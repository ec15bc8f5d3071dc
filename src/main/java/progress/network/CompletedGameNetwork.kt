/*
 * Models one game result: game_id, is_correct and a client_answer that may be null, plus a
 * constructor the serializer uses to build it from a seen bitmask.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package progress.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.quiz.answers.UserAnswerModelNetwork

@Serializable(with = CompletedGameNetworkSerializer::class)
data class CompletedGameNetwork(
    @SerialName("game_id") val gameId: Int,
    @SerialName("is_correct") val correct: Boolean,
    @SerialName("client_answer") val clientAnswer: UserAnswerModelNetwork?
) {
    /** Deserialization form: seen holds one bit per key read, all three are required. */
    constructor(seen: Int, gameId: Int, correct: Boolean, clientAnswer: UserAnswerModelNetwork?) : this(
        kotlin.run {
            // Example: seen = 5 gives 5 and 7 = 5, so is_correct is reported missing before any
            // property is set.
            if (7 != (seen and 7)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 7, CompletedGameNetworkSerializer.descriptor)
            }
            gameId
        },
        correct,
        clientAnswer,
    )

}
