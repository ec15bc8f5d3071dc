/*
 * Casts coinsOffers to AdsReadinessChecker and hands each reward state to ShopStateCollector with
 * mode 6.
 */
package app.events

import adsrules.AdsReadinessChecker
import com.prinolix.ed.shop.ShopScreenViewModel

class ShopSuspendCollector(
    private val viewModel: ShopScreenViewModel,
) {
    suspend fun collect() {
        (viewModel.coinsOffers as AdsReadinessChecker).unityAds.rewardState
            .collect(ShopStateCollector(viewModel,6))
    }
}
