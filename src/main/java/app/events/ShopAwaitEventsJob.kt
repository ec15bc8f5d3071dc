package app.events

import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.CoroutineScope

class ShopAwaitEventsJob(private val viewModel: ShopScreenViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Every progress event goes to kind 2 of the collector.
        viewModel.purchaseHandler.purchaseResults().collect (ShopStateCollector(viewModel, 2))
    }
}
