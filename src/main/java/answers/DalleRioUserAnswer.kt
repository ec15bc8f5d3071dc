/*
 * Holds a user answer as an ordered list of string pairs.
 */
package answers

data class DalleRioUserAnswer(
    val userAnswer: List<Pair<String, String>>
) : AnswerValue
