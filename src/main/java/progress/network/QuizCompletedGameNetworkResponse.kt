/*
 * Holds one quiz game's result: the game id, whether it was correct, and an optional client
 * answer.
 */
package progress.network

import app.quiz.answers.UserAnswerModelNetwork

@kotlinx.serialization.Serializable(with = QuizCompletedGameResponseSerializer::class)
data class QuizCompletedGameNetworkResponse(
    val gameId: Int,
    val correct: Boolean,
    val clientAnswer: UserAnswerModelNetwork?,
)
