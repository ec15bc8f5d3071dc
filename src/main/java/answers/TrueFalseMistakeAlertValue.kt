/*
 * Mistake alert with sentence results, a nullable correct answer, answer color, a show-user-answer
 * flag, font size and optional theory.
 */
package answers

import alerts.MistakeAlertValue

data class TrueFalseMistakeAlertValue(
    val sentences: List<PhasedTrueFalseAnswerResult>,
    val correctAnswer: String?,
    val answerColor: AnswerColor,
    val showUserAnswer: Boolean,
    override val linkedTheory: List<GameLinkedTheory>?,
    override val gameDescription: String?,
    val fontSize: Float
) : MistakeAlertValue()
