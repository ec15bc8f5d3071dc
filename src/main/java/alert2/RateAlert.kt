/*
 * Immutable rating-alert state with optional callbacks, button labels and text, exposed through
 * ActionState.
 */
package alert2

import alert.AlertType

data class RateAlert(
  override val alert: AlertType,
  override val dismissible: Boolean,
  val positiveAction: ((Int) -> Unit)?,
  val negativeAction: (() -> Unit)?,
  val positiveButtonText: String,
  val negativeButtonText: String,
  val persName: String,
  val alertText: String,
): ActionState {
  /**
   * Enabled exactly when the alert is dismissible.
   */
  override val isEnabled: Boolean
    get() = dismissible
  override val icon: AlertType
    get() = alert
}
