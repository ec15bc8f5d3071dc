/*
 * Turns a fixed integer mode into one shop action each time it is invoked. As a Function0, it can
 * be passed wherever a no-argument callback is expected, with the mode chosen at construction.
 * Invoking it produces one of three kinds of effect: a ViewModel action object, a navigation
 * request to the subscription screen, or an offer alert on the foreground service's alert stream.
 */
package app.events

import alert.AlertType
import alert.OfferEvent
import com.prinolix.ed.shop.ShopScreenViewModel
import app.navigation2.ScreenRoutes
import app.navigation2.NavigateToDestinationAction

class ShopEventDispatcher (
    private val viewModel: ShopScreenViewModel,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> viewModel.onAction(PrivacyPolicyClickEvent.instance)
            1 -> viewModel.homeNavigationManager.emit(
                NavigateToDestinationAction(ScreenRoutes.subscriptionScreen)
            )

            // Modes 2 to 8 use tryEmit, which returns without suspending, and its result is
            // ignored.
            2 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.FULL_ENERGY))
            3 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.NO_INTERNET_CONNECTION))
            4 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.NO_ENOUGH_MONEY))
            5 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.PURCHASE_REWARD))
            6 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.TIMER_ALERT))
            7 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.DISMISSIBLE_UNKNOWN))
            8 -> viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.VIP_STATUS_ACTIVATED))
            9 -> viewModel.onAction(SubscriptionsButtonClickEvent.instance)
            10 -> viewModel.onAction(ShareButtonClickEvent.instance)
            11 -> viewModel.onAction(EnergyExchangeDecreaseButtonClickEvent.instance)
            12 -> viewModel.onAction(EnergyExchangeIncreaseButtonClickEvent.instance)
            13 -> viewModel.onAction(ChangeButtonClickEvent.instance)
            14 -> viewModel.onAction(TokensExchangePreviousButtonClickEvent.instance)
            // Mode 15 sends the next-tokens event. Every mode outside 0..15, such as 16 or -1,
            // reaches the else branch and sends the tokens-exchange event.
            15 -> viewModel.onAction(TokensExchangeNextButtonClickEvent.instance)
            else -> viewModel.onAction(TokensExchangeButtonClickEvent.instance)
        }
    }
}
