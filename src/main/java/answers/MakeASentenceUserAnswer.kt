/*
 * Holds a user answer as an ordered list of strings.
 */
package answers

data class MakeASentenceUserAnswer(
    val userAnswer: List<String>
) : AnswerValue
