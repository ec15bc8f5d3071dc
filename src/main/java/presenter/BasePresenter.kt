package presenter

import alert.AlertType
import alert2.ActionState

/**
 * The presenter of one alert on the foreground host's stack; it knows the alert it shows and
 * that alert's type, by which the host removes it.
 */
open class BasePresenter(val actionState: ActionState) {
    val alertType: AlertType get() = actionState.alert
}
