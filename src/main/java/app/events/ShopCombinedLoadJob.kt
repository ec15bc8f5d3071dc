/*
 * Combines the share-link count with the energy value into a pair and feeds every combined
 * emission to the collector as kind 1.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ShopCombinedLoadJob(private val viewModel: ShopScreenViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {

        combine(viewModel.shareLinkFeed.countFlow(), viewModel.appSettingsStore.energyFlow()) { a, b -> Pair(a, b) }
            .collect(ShopStateCollector(viewModel, 1))
    }
}
