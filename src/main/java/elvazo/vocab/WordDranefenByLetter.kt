package elvazo.vocab

/**
 * An event for vocalizing a word letter by letter.
 */
data class WordDranefenByLetter(
    val text: String,
    val filePath: String?,
) : SyleRelAction()
