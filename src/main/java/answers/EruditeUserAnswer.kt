/*
 * Holds a user answer as one single non-null string value.
 */
package answers

data class EruditeUserAnswer(
    val userAnswer: String
) : AnswerValue
