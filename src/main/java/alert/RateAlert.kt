/*
 * Rate alert: positive action takes an Int; all fields private, none override Alert.
 */
package alert

data class RateAlert(
    private val positiveAction: (Int) -> Unit,
    private val negativeAction: () -> Unit,
    private val alertType: AlertType = AlertType.RATE,
    private val dismissible: Boolean = false
) : Alert
