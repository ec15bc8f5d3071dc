/*
 * COPPA-typed alert whose action receives a Boolean; close callback optional.
 */
package alert

data class DateSelectAlert(
    val alertType: AlertType = AlertType.COPPA,
    val alertAction: (Boolean) -> Unit,
    val alertCloseAction: (() -> Unit)? = null,
    val dismissible: Boolean = false,
) : Alert
