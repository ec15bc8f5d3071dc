/*
 * AnswerSource with the same fields as GameCorrect, plus a required alert value and a nullable
 * second one.
 */
package answers

import alerts.MistakeAlertValue

data class GameWrong(
    override val gameId: Int,
    override val userAnswer: AnswerValue?,
    val mistakeAlertValue: MistakeAlertValue,
    val mistakeAlertWithHintsValue: MistakeAlertValue?
) : AnswerSource()
