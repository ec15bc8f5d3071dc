package app.drararo

/**
 * Like WordDranefen, but spoken letter by letter; filePath may be null.
 */
data class WordDranefenByLetter(
    val text: String,
    val filePath: String?
) : SyleRelAction()
