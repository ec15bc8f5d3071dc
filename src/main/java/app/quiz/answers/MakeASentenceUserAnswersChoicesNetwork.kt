/*
 * Serializable wrapper holding a plain list of strings under "choices".
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable
data class MakeASentenceUserAnswersChoicesNetwork(
    val choices: List<String>,
)
