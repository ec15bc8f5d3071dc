/*
 * Identifiable element wrapping a LongTextSentence; its id is separate from sentence.id.
 */
package answers

data class TextPracticeElement(
    override val id: Int,
    val sentence: LongTextSentence
) : Identifiable
