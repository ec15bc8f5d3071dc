/*
 * Sentence item pairing an id and untyped words with a Listenable.
 */
package app.theory4

import app.listening.Listenable

data class TheorySentenceItem(
    val id: Int,
    val words: List<Any?>,
    val listenable: Listenable,
) {
    companion object {
        /**
         * Returns a new item with the same id and words but the given listenable, as
         * copy(listenable = listenable) would.
         */
        fun withListenable(item: TheorySentenceItem, listenable: Listenable) =
            TheorySentenceItem(item.id, words = item.words, listenable = listenable)
    }
}
