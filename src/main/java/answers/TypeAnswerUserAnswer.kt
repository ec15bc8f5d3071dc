/*
 * Holds a user answer as a list of non-null strings.
 */
package answers

data class TypeAnswerUserAnswer(
    val userAnswer: List<String>
) : AnswerValue
