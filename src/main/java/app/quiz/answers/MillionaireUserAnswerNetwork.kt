package app.quiz.answers

import kotlinx.serialization.Serializable

/** User answer of the millionaire game: the index of the chosen option. */
@Serializable(MillionaireAnswerSerializer::class)
data class MillionaireUserAnswerNetwork(
    val answer: Int
)
