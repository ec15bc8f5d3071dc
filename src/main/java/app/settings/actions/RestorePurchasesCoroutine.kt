/*
 * Queries the subscription repository for purchases and turns the outcome into one alert, which is
 * pushed onto the foreground service's alerts. Errors are split by their error class into
 * account-limit, no-connection, nothing-to-restore or unknown alerts. Success yields a
 * restore-success alert. Loading is cleared after whichever branch ran, as long as the query
 * returns normally.
 */
package app.settings.actions

import alert.AlertType
import alert.StandardAlert
import app.config2.PaywallAction
import app.result.ForbiddenHttpError
import app.result.NoConnectionError
import app.result.NothingToRestoreError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.settings.ui.main.SettingsViewModel

suspend fun restorePurchases(model: SettingsViewModel) {
    val purchases = model.subscriptionRepository.queryPurchases()
    when (purchases) {
        is RemoteErrorResult -> {
            when (purchases.error) {
                is ForbiddenHttpError -> {
                    // The positive action is SettingsEventLambda case 0, so confirming this alert
                    // emits an OfferEvent for ACCOUNT_LIMIT.
                    val alert = StandardAlert(
                        alertType = AlertType.ACCOUNT_LIMIT,
                        positiveAction = SettingsEventLambda(model, 0)
                    )
                    // tryEmit does not suspend, and its Boolean result is ignored here and in
                    // every branch below.
                    model.appForegroundService.alerts.tryEmit(alert)
                }

                is NoConnectionError -> {
                    // Case 1 falls into the lambda's else branch, so confirming this alert emits
                    // NoneEvent.
                    val alert = StandardAlert(
                        alertType = AlertType.NO_INTERNET_CONNECTION,
                        positiveAction = SettingsEventLambda(model, 1)
                    )
                    model.appForegroundService.alerts.tryEmit(alert)
                }

                is NothingToRestoreError -> {
                    val alert = StandardAlert(
                        alertType = AlertType.NOTHING_TO_RESTORE,
                        positiveAction = { PaywallAction.DELETE_ACCOUNT_AUDIT() }
                    )
                    model.appForegroundService.alerts.tryEmit(alert)
                }

                else -> {
                    val alert = StandardAlert(
                        alertType = AlertType.UNKNOWN,
                        positiveAction = { PaywallAction.DELETE_ACCOUNT_REMOVE() }
                    )
                    model.appForegroundService.alerts.tryEmit(alert)
                }
            }
        }

        is RemoteSuccessResult -> {
            val alert = StandardAlert(
                alertType = AlertType.RESTORE_SUCCESS,
                positiveAction = { PaywallAction.DELETE_ACCOUNT_SYNC() }
            )
            model.appForegroundService.alerts.tryEmit(alert)
        }
    }
    // This runs after any branch, but if queryPurchases throws, it is skipped and loading keeps
    // its earlier value.
    model.loading.value = false
}
