package answers

data class DefaultPracticeBundle(
    val practiceFrames: List<DefaultPracticeTaskFrame>
) : AnswerListProvider {
    /**
     * Returns the typed frame list as is, widened to List<Any?>.
     */
    override fun getItems(): List<Any?> {
        return practiceFrames
    }
}
