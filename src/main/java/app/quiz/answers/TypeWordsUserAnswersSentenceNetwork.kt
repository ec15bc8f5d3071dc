/*
 * Wraps a list of TypeWordsUserAnswers, written under "sentences" by its custom serializer.
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable(with = TypeWordsUserAnswersSentenceNetworkSerializer::class)
data class TypeWordsUserAnswersSentenceNetwork(
    val sentence: List<TypeWordsUserAnswers>,
)
