/*
 * Claims an experience gift by dispatching its id through the feature use case, then emits an
 * EXPERIENCE_GIFT offer event and asks the energy network service to retrieve energy again.
 */
package app.home.tasks

import alert.AlertType
import alert.OfferEvent
import com.prinolix.ed.home.HomeScreenViewModel
import app.event.GiftAlert
import kotlinx.coroutines.CoroutineScope
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult

class ExperienceGiftClaimer(
    private val viewModel: HomeScreenViewModel,
    private val gift: GiftAlert
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A result that is neither error nor success falls into the empty else branch, so no
        // energy request, dialog or alert happens.
        viewModel.featureUseCase
            .dispatchSuspend(gift.id)
            .let { result ->
                when (result) {

                    is RemoteErrorResult -> {
                        // On error the energy request comes first, then the dismissible dialog,
                        // then the alert.
                        viewModel.giftStatusSource.energyDomainService.socketsNetworkRepository.energyNetworkService.requestEnergyRetrieve()
                        viewModel.showDismissibleDialog()
                        viewModel.appForegroundService.alerts.tryEmit(
                            OfferEvent(
                                type = AlertType.EXPERIENCE_GIFT
                            )
                        )
                    }

                    is RemoteSuccessResult -> {
                        viewModel.appForegroundService.alerts.tryEmit(
                            OfferEvent(
                                type = AlertType.EXPERIENCE_GIFT
                            )
                        )
                        // On success the order is reversed: the alert is emitted before the energy
                        // request.
                        viewModel.giftStatusSource.energyDomainService.socketsNetworkRepository.energyNetworkService.requestEnergyRetrieve()
                    }

                    else -> {}
                }
            }
    }
}
