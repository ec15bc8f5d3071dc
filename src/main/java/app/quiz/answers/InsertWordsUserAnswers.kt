/*
 * Holds one list of strings, serialized by InsertWordsUserAnswersSerializer under "answers".
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable(with = InsertWordsUserAnswersSerializer::class)
data class InsertWordsUserAnswers(
    val answer: List<String>,
)
