package alert

import app.config2.PaywallAction

/**
 * Not dismissible by default; sharing defaults to PaywallAction.DELETE_ACCOUNT_RETRY unless
 * supplied.
 */
data class ReceiveStatusAlert(
    val alertType: AlertType = AlertType.STATUS,
    val positiveAction: () -> Unit,
    val dismissible: Boolean = false,
    val shareAction: () -> Unit = { PaywallAction.DELETE_ACCOUNT_RETRY() },
    val status: Status,
) : Alert
