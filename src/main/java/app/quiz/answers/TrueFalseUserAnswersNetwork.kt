package app.quiz.answers

import kotlinx.serialization.Serializable

/** User answer of the true/false game. */
@Serializable(TrueFalseAnswerSerializer::class)
data class TrueFalseUserAnswersNetwork(
    val answer: Int
)
