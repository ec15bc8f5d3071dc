/*
 * A sealed alert state; enabled and icon follow dismissible and alert.
 */
package alert2

import alert.AlertType

sealed interface ActionState {
    val alert: AlertType
    val dismissible: Boolean

    val isEnabled: Boolean get() = dismissible

    val icon: AlertType get() = alert
}
