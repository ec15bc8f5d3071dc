/*
 * Wraps a list of user answer strings so it can serve as an AnswerValue.
 */
package answers

data class RemoveWordsUserAnswer(
    val userAnswer: List<String>,
) : AnswerValue
