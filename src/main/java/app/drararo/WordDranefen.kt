/*
 * Action carrying word text plus an optional file path.
 */
package app.drararo

data class WordDranefen(
    val text: String,
    val filePath: String?
) : SyleRelAction()
