/*
 * Runs the coins-exchange request with the scene lifecycle handler and reports its outcome. A
 * missing connection opens the no-internet dialog. Any other error emits an UNKNOWN alert whose
 * action is ActionDispatcher code 10. Success shows dialog 1, emits EXCHANGE_OFFER and sets
 * isPaused to false.
 */
package adventure.display

import app.config2.PaywallAction
import app.energy2.CoinsExchangedTracker
import alert.AlertType
import alert.OfferEvent
import alert.StandardAlert
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class OfferStatusCheck(private val viewModel: SceneDisplayViewModel) {

    suspend fun run() {
        val result = CoinsExchangedTracker(viewModel.sceneLifecycleHandler).invoke()
        when (result) {
            is RemoteErrorResult -> {
                if (result.error is NoConnectionError) {
                    viewModel.showNoInternetDialog(PaywallAction.deleteAccountError)
                } else {
                    viewModel.appForegroundService.alerts.tryEmit(
                        StandardAlert(AlertType.UNKNOWN, ActionDispatcher(viewModel, 10))
                    )
                }
            }

            is RemoteSuccessResult -> {
                viewModel.showErrorDialog(1)
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.EXCHANGE_OFFER))
                viewModel.isPaused.value = false
            }
        }
    }

}
