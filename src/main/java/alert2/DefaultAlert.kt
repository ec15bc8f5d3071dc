package alert2

import alert.AlertType
import androidx.annotation.DrawableRes
import character.AppCharacterManager
import content.AlertContent

/**
 * A default type of alert.
 * It can display a message, a tittle, and two buttons with different actions.
 */
data class DefaultAlert(
    override val alert: AlertType,
    override val dismissible: Boolean,
    val tittle: String?,
    val message: String?,
    val closeButtonAction: (() -> Unit)?,
    @DrawableRes val backgroundTopImageId: Int?,
    val alertRightButton: AlertButton,
    val alertLeftButton: AlertButton?,
    val underContentText: String? = null,
    val alertCharacter: AppCharacterManager?,
    val alertContent: AlertContent?,
) : ActionState
