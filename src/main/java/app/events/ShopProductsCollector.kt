package app.events

import com.prinolix.ed.shop.ShopScreenViewModel

class ShopProductsCollector(
    private val viewModel: ShopScreenViewModel
) {
    suspend fun collect() {
        // Suspends while share-link updates arrive, handing each one to mode 5.
        viewModel.shareLinkFeed.source.updates
            .collect(ShopStateCollector(viewModel,5))
    }
}
