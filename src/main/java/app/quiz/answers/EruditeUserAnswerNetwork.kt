package app.quiz.answers

import kotlinx.serialization.Serializable

/** User answer of the erudite game. */
@Serializable(EruditeAnswerSerializer::class)
data class EruditeUserAnswerNetwork(
    val answer: String
)
