/*
 * Holds a user answer as a list of strings; no entry can be null.
 */
package answers

data class InsertNumbersUserAnswer(
    val userAnswer: List<String>
) : AnswerValue
