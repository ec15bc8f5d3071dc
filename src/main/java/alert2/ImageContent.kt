/*
 * Alert content made of an image id and an amount, which may be null.
 */
package alert2

import content.AlertContent

data class ImageContent(val imageId: Int, val amount: Int?): AlertContent()
