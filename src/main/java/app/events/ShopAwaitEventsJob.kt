package app.events

import app.purchase.PurchaseQueryHandler
import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.CoroutineScope

class ShopAwaitEventsJob(private val viewModel: ShopScreenViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Every purchase progress state (idle, purchasing) goes to kind 2 of the collector.
        (viewModel.purchaseHandler as PurchaseQueryHandler).purchasesFlow().collect (ShopStateCollector(viewModel, 2))
    }
}
