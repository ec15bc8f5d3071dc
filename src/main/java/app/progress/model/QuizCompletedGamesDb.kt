/*
 * Holds one finished game in a quiz: its id, whether it was answered correctly and the client's
 * answer, which may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.db.useranswer.UserAnswerModelDb

@Serializable(with = QuizCompletedGamesDbSerializer::class)
data class QuizCompletedGamesDb(
  val gameId: Int,
  val correct: Boolean,
  val clientAnswer: UserAnswerModelDb?
) {
  // Decoding constructor: seen1 has one bit per decoded element, all three are required.
  @OptIn(InternalSerializationApi::class)
  internal constructor(seen1: Int, gameId: Int, correct: Boolean, clientAnswer: UserAnswerModelDb?) : this(gameId, correct, clientAnswer) {
    // The check runs in the body, after the primary constructor has built the object. A mask below
    // 0b111, such as 0b011 when client_answer is missing, throws MissingFieldException.
    if (0b111 != (seen1 and 0b111)) throwMissingFieldException(seen1, 0b111, QuizCompletedGamesDbSerializer.descriptor)
  }
}
