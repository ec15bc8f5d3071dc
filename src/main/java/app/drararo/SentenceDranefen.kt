/*
 * Action carrying a sentence's text as a SyleRelAction.
 */
package app.drararo

data class SentenceDranefen(
    val text: String
) : SyleRelAction()
