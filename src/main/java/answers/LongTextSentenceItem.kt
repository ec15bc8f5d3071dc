/*
 * Groups word items under an id; listenable defaults to NOT_LISTENABLE.
 */
package answers

import app.listening.Listenable

data class LongTextSentenceItem(
    val id: Int,
    val words: List<LongTextWordItem>,
    val listenable: Listenable = Listenable.NOT_LISTENABLE
)
