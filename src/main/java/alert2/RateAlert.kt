package alert2

import alert.AlertType
import app.compose4.CertificateTask
import app.practice.DispatchLambda

data class RateAlert(
  val alert: AlertType,
  val dismissible: Boolean,
  val positiveAction: DispatchLambda?,
  val negativeAction: CertificateTask?,
  val positiveButtonText: String,
  val negativeButtonText: String,
  val persName: String,
  val alertText: String,
): ActionState {
  /**
   * isEnabled reports dismissible, so a non-dismissible alert appears disabled to ActionState
   * readers.
   */
  override val isEnabled: Boolean
    get() = dismissible
  override val icon: AlertType
    get() = alert
}
