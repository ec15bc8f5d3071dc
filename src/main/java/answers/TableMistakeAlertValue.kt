package answers

import n6.MistakeAlertValue

data class TableMistakeAlertValue(
    val matchValues: List<MatchValue>,
    val linkedTheory: List<String>?,
    override val gameDescription: String?,
    val fontSize: Float
) : MistakeAlertValue<List<MatchValue>>() {

    /**
     * Passes linkedTheory through unchanged; a null list is not made empty.
     */
    override fun getTheoryList() =
        linkedTheory
}
