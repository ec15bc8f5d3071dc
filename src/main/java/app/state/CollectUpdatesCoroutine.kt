package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.CoroutineScope
import app.billing.purchase.BillingStoreRepository

class CollectUpdatesCoroutine(private val viewModel: MainScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository must be a BillingStoreRepository, or this cast throws a
        // ClassCastException. Handler id 1 receives each update.
        val flowVal = (viewModel.sharedPrefsProvider.billingDomainService as BillingStoreRepository).purchaseResults
        flowVal.collect(MainScreenEventHandler(viewModel, 1))
    }
}
