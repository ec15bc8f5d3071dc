/*
 * AnswerSource with a game id and nullable answer, but no mistake alert.
 */
package answers

data class GameCorrect(
    override val gameId: Int,
    override val userAnswer: AnswerValue?
) : AnswerSource()
