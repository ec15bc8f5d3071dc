/*
 * Sentence with an id and a nullable list of items.
 */
package answers

data class LongTextSentence(
    val id: Int,
    val items: List<LongTextSentenceItem>?
)
