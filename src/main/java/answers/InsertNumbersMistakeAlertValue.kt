/*
 * Mistake alert holding question-value matches and a font size, with nullable theory links and
 * description.
 */
package answers

import alerts.MistakeAlertValue

data class InsertNumbersMistakeAlertValue(
    val matchValues: List<QuestionValuesMatch>,
    override val linkedTheory: List<GameLinkedTheory>?,
    override val gameDescription: String?,
    val fontSize: Float
) : MistakeAlertValue()
