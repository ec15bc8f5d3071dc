/*
 * Casts shareLinkFeed to AdsReadinessChecker and feeds each value of its state to
 * ShopStateCollector with mode 5.
 */
package app.events

import adsrules.AdsReadinessChecker
import com.prinolix.ed.shop.ShopScreenViewModel

class ShopProductsCollector(
    private val viewModel: ShopScreenViewModel
) {
    suspend fun collect() {
        (viewModel.shareLinkFeed as AdsReadinessChecker).state
            .collect(ShopStateCollector(viewModel,5))
    }
}
