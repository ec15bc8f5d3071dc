/*
 * Suspends while collecting the daily reward tracker's status and hands each value to
 * ShopStateCollector with mode 4.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel

class ShopFlowCollector(
    private val viewModel: ShopScreenViewModel,
) {
    suspend fun collect() {
        viewModel.dailyRewardTracker.status()
            .collect(ShopStateCollector(viewModel, 4))
    }
}
