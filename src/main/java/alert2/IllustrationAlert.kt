/*
 * Alert state showing an image by id, a text, one button and a close action that must be given.
 */
package alert2

import alert.AlertType

data class IllustrationAlert(
    override val alert: AlertType,
    override val dismissible: Boolean,
    val alertImgId: Int,
    val alertButton: AlertButton,
    val closeButtonAction: () -> Unit,
    val alertText: String
) : ActionState
