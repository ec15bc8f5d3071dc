/*
 * Pairs the energy-offer count with the energy value and hands each pair to the collector as kind
 * 3, which sets the reward-video button state.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class ShopLoadOffersJob(
    private val viewModel: ShopScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        combine(viewModel.energyOffers.countFlow(),
            viewModel.appSettingsStore.energyFlow()) { a, b -> Pair(a, b) }.collect(ShopStateCollector(viewModel, 3))
    }
}
