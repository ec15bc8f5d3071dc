/*
 * Alert content made of a single text string.
 */
package alert2

import content.AlertContent

data class TextContent(
    val text: String,
) : AlertContent()
