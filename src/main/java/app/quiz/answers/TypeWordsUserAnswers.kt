/*
 * Holds one list of strings, serialized by TypeWordsUserAnswersSerializer under "answers".
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable(with = TypeWordsUserAnswersSerializer::class)
data class TypeWordsUserAnswers(
    val answers: List<String>,
)
