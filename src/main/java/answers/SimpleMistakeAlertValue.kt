/*
 * A MistakeAlertValue built from sentences and a font size, whose getTheoryList returns
 * linkedTheory unchanged, including null.
 */
package answers

import alerts.MistakeAlertValue

data class SimpleMistakeAlertValue(
    val sentences: List<MistakeAlertSentence>,
    override val linkedTheory: List<GameLinkedTheory>?,
    override val gameDescription: String?,
    val fontSize: Float,
) : MistakeAlertValue() {

    override fun getTheoryList() =
        linkedTheory
}
