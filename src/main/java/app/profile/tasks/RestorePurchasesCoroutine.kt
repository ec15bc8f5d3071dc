/*
 * Asks purchaseQueryHandler to restore earlier purchases and reports the outcome as an alert on
 * appForegroundService. Nothing-to-restore and success each show an alert whose action does
 * nothing, and a forbidden response shows the account-limit alert, whose action calls
 * restorePurchases again. No connection shows the no-internet message, and other errors show a
 * dismissible unknown error.
 */
package app.profile.tasks

import alert.AlertType
import alert.StandardAlert
import com.prinolix.ed.profile.ProfileScreenViewModel
import app.result.ForbiddenHttpError
import app.result.RemoteErrorResult
import app.result.NoConnectionError
import app.result.NothingToRestoreError
import app.result.RemoteSuccessResult

/**
 * Restores earlier purchases and shows the matching alert.
 */
class RestorePurchasesCoroutine(private val viewModel: ProfileScreenViewModel) {

    suspend fun run(): Unit = viewModel.run {
        when(val result = purchaseQueryHandler.restorePurchases()) {
            is RemoteErrorResult -> when (result.error) {
                is NoConnectionError -> showNoInternetError()
                is NothingToRestoreError -> appForegroundService.alerts.tryEmit(
                    StandardAlert(
                        AlertType.NOTHING_TO_RESTORE,
                        {},
                    )
                )

                is ForbiddenHttpError -> appForegroundService.alerts.tryEmit(
                    StandardAlert(
                        AlertType.ACCOUNT_LIMIT,
                        { restorePurchases() },
                    )
                )

                else -> showDismissibleUnknownError()
            }
            is RemoteSuccessResult -> {
                appForegroundService.alerts.tryEmit(
                    StandardAlert(
                        AlertType.RESTORE_SUCCESS,
                        {},
                    )
                )
            }
        }
        // Loading is cleared once any outcome has been handled, and this coroutine never sets it
        // to true itself.
        isLoading.value = false
    }

}
