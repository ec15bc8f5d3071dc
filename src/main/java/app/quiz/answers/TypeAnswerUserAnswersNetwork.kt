/*
 * Holds typed answers; the plugin-generated serializer reads and writes them under "answers".
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable
data class TypeAnswerUserAnswersNetwork(
    val answers: List<String>,
)
