/*
 * Serializable wrapper holding a list of LinkWordUserAnswersChoice pairs under "choices".
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable
data class DalleRioUserAnswersChoicesNetwork(
    val choices: List<LinkWordUserAnswersChoice>,
)
