/*
 * Exchanges the current quantity through CoinsExchangedTracker and shows an alert for the outcome.
 * A NoConnectionError emits a no-internet alert, any other error shows the unknown-error alert,
 * and a success shows the reward alert and resets the quantity to 1. Whatever the result, it then
 * clears actionInProgress and the exchange-loading flag.
 */
package app.events

import com.prinolix.ed.R
import com.prinolix.ed.shop.ShopScreenViewModel
import alert.AlertType
import alert.StandardAlert
import app.energy2.CoinsExchangedTracker
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult

class ShopScreenLoader(private val model: ShopScreenViewModel) {
    suspend operator fun invoke() {
        val result = CoinsExchangedTracker(model.purchaseService, model.quantityState.value.toInt())
            .track()
        if (result is RemoteErrorResult) {
            if (result.error is NoConnectionError) {
                val noConnectionAlert =
                    StandardAlert(AlertType.NO_INTERNET_CONNECTION, ShopAlertAction(model, 3))
                model.appForegroundService.alerts.tryEmit(noConnectionAlert)
            } else {
                model.showUnknownErrorAlert()
            }
        } else if (result is RemoteSuccessResult) {
            // Reads the quantity before the reset below, so the alert shows the count that was
            // exchanged.
            model.showRewardAlert(
                model.quantityState.value.toInt(), 0
            )
            // Reset the exchange count to 1
            while (true) {
                val i = model.quantityState.value
                i.toInt()
                // The loop retries if another writer changed the value between the read and the
                // compare-and-set.
                if (model.quantityState.compareAndSet(i, 1)) {
                    break
                }
            }
        }
        // Runs for every outcome, including a result that is neither error nor success.
        model.actionInProgress = false
        while (true) {
            val uiState = model.uiState.value
            // copy keeps every other field as read, and the loop retries if the state changed
            // concurrently.
            if (model.uiState.compareAndSet(uiState, uiState.copy(isEnergyExchangeLoading = false ))) {
                return
            }
        }
    }
}
