/*
 * Claims a coins gift by dispatching its id through the feature use case, then emits a COINS_GIFT
 * offer event to the foreground service's alerts; on an error result it shows a dismissible dialog
 * first.
 */
package app.home.tasks

import alert.AlertType
import alert.OfferEvent
import com.prinolix.ed.home.HomeScreenViewModel
import app.event.GiftAlert
import kotlinx.coroutines.CoroutineScope
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult

class CoinsGiftClaimer(
    private val viewModel: HomeScreenViewModel,
    private val gift: GiftAlert
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Results that are neither RemoteErrorResult nor RemoteSuccessResult reach the empty else
        // branch and produce no dialog and no alert.
        viewModel.featureUseCase
            .dispatchSuspend(gift.id)
            .let { result ->
                when (result) {

                    is RemoteErrorResult -> {
                        // Both outcomes end in the same COINS_GIFT event; only the error path adds
                        // the dialog.
                        viewModel.showDismissibleDialog()
                        viewModel.appForegroundService.alerts.tryEmit(
                            OfferEvent(
                                type = AlertType.COINS_GIFT
                            )
                        )
                    }

                    is RemoteSuccessResult -> {
                        viewModel.appForegroundService.alerts.tryEmit(
                            OfferEvent(
                                type = AlertType.COINS_GIFT
                            )
                        )
                    }

                    else -> {}
                }
            }
    }
}
