package progress.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.quiz.answers.UserAnswerModelNetwork

/**
 * client_answer may hold null, but the key is still expected in the input.
 */
@Serializable
data class CompletedGameNetwork(
    @SerialName("game_id") val gameId: Int,
    @SerialName("is_correct") val correct: Boolean,
    @SerialName("client_answer") val clientAnswer: UserAnswerModelNetwork?
) {
}
