package rx

import alert.AlertType
import alert.StandardAlert
import app.billing.purchase.BillingStoreRepository
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel
import kotlinx.coroutines.CoroutineScope

// Shows the failed purchases of the billing store: a purchase started offline (see
// PurchaseQueryHandler.selectProduct) gets the no-internet alert, any other failure the
// dismissible unknown-error alert. Runs as long as viewModelScope.
class SubscriptionCollectJob(private val viewModel: SubscriptionScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the store is not a BillingStoreRepository.
        val store = viewModel.billingSource.billingDomainService as BillingStoreRepository
        store.purchaseResults.collect { result ->
            if (result is RemoteErrorResult) {
                val type = if (result.error is NoConnectionError) {
                    AlertType.NO_INTERNET_CONNECTION
                } else {
                    AlertType.DISMISSIBLE_UNKNOWN
                }
                viewModel.appForegroundService.alerts.tryEmit(StandardAlert(type, {}))
            }
        }
    }
}
