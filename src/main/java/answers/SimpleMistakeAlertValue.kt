package answers

import n6.MistakeAlertValue

data class SimpleMistakeAlertValue(
    val sentences: List<MistakeAlertSentence>,
    val linkedTheory: List<String>?,
    override val gameDescription: String?,
    val fontSize: Float,
) : MistakeAlertValue<List<MistakeAlertSentence>>() {

    /**
     * Returns linkedTheory as is, so a null list stays null.
     */
    override fun getTheoryList() =
        linkedTheory
}
