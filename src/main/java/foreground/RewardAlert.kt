package foreground

import alert.ActionAlert
import alert.AlertType

// Shows the coins and energy just received; its action refreshes the shop.
data class RewardAlert(
    override val negativeAction: (() -> Unit)?,
    override val positiveAction: () -> Unit,
    val coins: Int,
    val energy: Int,
) : ActionAlert {
    override val alertType: AlertType get() = AlertType.PURCHASE_REWARD
    override val dismissible: Boolean get() = false
}
