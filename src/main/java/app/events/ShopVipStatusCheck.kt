/*
 * Buys a VIP package and turns the remote result into UI effects: a no-connection alert, a shop
 * reload, or an activation alert that shows the package duration in minutes.
 */
package app.events

import app.calendar.VipPackage
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.ShouldUpdateAndRetryError
import alert.AlertType
import alert.StandardAlert
import androidx.lifecycle.viewModelScope
import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.launch
import localization.LocalizationKey

class ShopVipStatusCheck(
    private val viewModel: ShopScreenViewModel,
    private val item : VipPackage) {

    suspend operator fun invoke(){
        val result = viewModel.purchaseService.buy(item)
        // Runs right after buy returns, so the purchasing flag is cleared for every outcome,
        // success included.
        viewModel.updateEnergyPurchasing(false)
        // Results that are neither remote error nor success are ignored; on success the duration
        // is divided by 60 with integer division, so 150 gives 2.
        when (result){
            is RemoteErrorResult -> { when (result.error) {
            is NoConnectionError -> viewModel.appForegroundService.alerts.tryEmit(StandardAlert(AlertType.NO_INTERNET_CONNECTION, { viewModel.onAction(ShopScreenAction.Acknowledge)}, dismissible = true))
            is ShouldUpdateAndRetryError -> {
                // The package-list reload is launched separately and not awaited, so
                // reloadShopItems runs without waiting for it.
                viewModel.viewModelScope.launch {  VipPackageListLoader(viewModel)()}
                viewModel.reloadShopItems()
            }
            else -> viewModel.reloadShopItems()
        } }
            is RemoteSuccessResult -> {val minutes = item.duration/60
            // the localized text carries an "@" placeholder for the number of minutes
            viewModel.appForegroundService.alerts.tryEmit(StandardAlert(AlertType.VIP_STATUS_ACTIVATED,
                { viewModel.onAction(ShopScreenAction.Activate)}, message = viewModel.localizationService.getString(LocalizationKey.vip_status_activated).replace("@", minutes.toString()), dismissible = true))}
            else -> {}
        }
    }
}
