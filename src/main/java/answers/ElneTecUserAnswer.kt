/*
 * Holds a user answer as a list of non-null strings.
 */
package answers

data class ElneTecUserAnswer(
    val userAnswer: List<String>
) : AnswerValue
