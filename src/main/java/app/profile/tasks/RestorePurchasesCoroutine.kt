package app.profile.tasks

import alert.AlertType
import alerts.MessageAlert
import com.prinolix.ed.profile.ProfileScreenViewModel
import domain.AccountLimitError
import domain.Failure
import domain.NoInternetError
import app.result.NothingToRestoreError
import domain.Success

/**
 * Restores earlier purchases and shows the matching alert.
 */
class RestorePurchasesCoroutine(private val viewModel: ProfileScreenViewModel) {

    /**
     * Each outcome emits exactly one alert or dialog.
     */
    suspend fun run(): Unit = viewModel.run {
        // Only the ACCOUNT_LIMIT alert has a working action, and it calls restorePurchases again.
        // The other alerts' actions do nothing.
        when(val result = purchaseQueryHandler.restore()) {
            is Failure -> when (result.error) {
                is NoInternetError -> showNoInternetError()
                is NothingToRestoreError -> alertState.events.tryEmit(
                    MessageAlert(
                        AlertType.NOTHING_TO_RESTORE,
                        {},
                    )
                )

                is AccountLimitError -> alertState.events.tryEmit(
                    MessageAlert(
                        AlertType.ACCOUNT_LIMIT,
                        { restorePurchases() },
                    )
                )

                else -> showUnknownErrorDialog()
            }
            is Success -> {
                alertState.events.tryEmit(
                    MessageAlert(
                        AlertType.RESTORE_SUCCESS,
                        {},
                    )
                )
            }
        }
        // Loading is cleared on every path, failures included, after the alert is emitted.
        isLoading.value = false
    }

}
