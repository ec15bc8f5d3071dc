/*
 * Offer alert state with a message, a description, content, image ids, one button, an optional
 * close action and a reward count.
 */
package alert2

import alert.AlertType
import content.AlertContent
import androidx.compose.runtime.MutableState

/**
 * purchaseInProgress is a shared Compose MutableState, so its holder can change it while the alert
 * stays open.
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
    val closeButtonAction: (() -> Unit)?,
    val rewardCount: Int?,
    val purchaseInProgress: MutableState<Boolean>,
) : ActionState
