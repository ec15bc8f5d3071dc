package elvazo.vocab

/**
 * An event for vocalizing a word.
 *
 * @param text The text of the word to dranefen.
 * @param filePath An optional file path, or null.
 */
data class WordDranefen(val text: String, val filePath: String?) : SyleRelAction()
