/*
 * Serializable pair of two strings, stored as left and right.
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable
data class LinkWordUserAnswersChoice(
    val left: String,
    val right: String,
)
