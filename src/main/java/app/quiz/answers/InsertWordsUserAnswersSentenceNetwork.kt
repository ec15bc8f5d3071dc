/*
 * Wraps a list of InsertWordsUserAnswers, written under the key "sentences" by its serializer.
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable(with = InsertWordsUserAnswersSentenceNetworkSerializer::class)
data class InsertWordsUserAnswersSentenceNetwork(
    val insertWordsSentence: List<InsertWordsUserAnswers>,
)
