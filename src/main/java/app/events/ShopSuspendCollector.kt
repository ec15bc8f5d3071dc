package app.events

import com.prinolix.ed.shop.ShopScreenViewModel

class ShopSuspendCollector(
    private val viewModel: ShopScreenViewModel,
) {
    suspend fun collect() {
        // Suspends until the watch-ads flow ends, handing each value to mode 6.
        viewModel.watchAdsTracker.fetchAll()
            .collect(ShopStateCollector(viewModel,6))
    }
}
