package alert2

import alert.AlertType
import app.lambda.CloseAction
import content.AlertContent
import m0.c1_2

/**
 * Equality includes purchaseInProgress, so changing it gives an unequal alert; the image, close
 * action and rewardCount may be null.
 */
data class OfferAlert(
    override val alert: AlertType,
    override val dismissible: Boolean,
    val alertMessage: String,
    val alertDescription: String,
    val alertContent: AlertContent,
    val alertPersId: Int,
    val alertImageId: Int?,
    val alertButton: AlertButton,
    val closeButtonAction: CloseAction?,
    val rewardCount: Int?,
    val purchaseInProgress: c1_2,
) : ActionState
