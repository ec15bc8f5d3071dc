/*
 * A MistakeAlertValue carrying match values and a font size, whose getTheoryList returns
 * linkedTheory unchanged, including null.
 */
package answers

import alerts.MistakeAlertValue

data class TableMistakeAlertValue(
    val matchValues: List<MatchValue>,
    override val linkedTheory: List<GameLinkedTheory>?,
    override val gameDescription: String?,
    val fontSize: Float
) : MistakeAlertValue() {

    override fun getTheoryList() =
        linkedTheory
}
