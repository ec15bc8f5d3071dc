package alert

import app.ui5.UiCallbackFunction

/**
 * Holds the current name and one callback; not dismissible by default.
 */
data class ChangeNameAlert(
    val alertType: AlertType = AlertType.NAME_CHANGE,
    val currentName: String,
    val alertAction: UiCallbackFunction,
    val dismissible: Boolean = false,
) : Alert
