/*
 * Combines coins, energy and the selected quantity; once all three have emitted, any change sends
 * the nested pair to the collector as kind 0, which recomputes the exchange controls.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class ShopLoadProductsJob(private val viewModel: ShopScreenViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        combine(viewModel.sessionStore.coinsFlow(), viewModel.appSettingsStore.energyFlow(),
            viewModel.quantityState.asStateFlow()
        ) { coins, energy, count -> Pair(Pair(coins, energy), count) }.collect (ShopStateCollector(viewModel, 0))
    }
}
