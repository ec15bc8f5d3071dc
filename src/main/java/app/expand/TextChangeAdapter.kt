package app.expand

internal class TextChangeAdapter constructor(
    private val owner: ExpandableSection,
    private val index: Int,
) : (String) -> Unit {
    /**
     * Forwards every text change to the owner, which sends it on as Dranefen.
     */
    override fun invoke(text: String) {
        onTextChanged(text = text)
    }

    private fun onTextChanged(text: String) {
        when (index) {
            0 -> owner.emitText(text = text)
            else -> owner.emitText(text = text)
        }
    }
}
