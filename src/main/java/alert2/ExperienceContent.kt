/*
 * Alert content that pairs an experience amount with a line of text.
 */
package alert2

import content.AlertContent

data class ExperienceContent(val expAmount: Int, val text: String) : AlertContent()
