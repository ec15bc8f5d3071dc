/*
 * Collects the energy flow of the gift status source's energy domain service, handing each value
 * to a HomeStateCollector2 of kind 5 while suspended.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

class HomeSuspendCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val suspendCoinFlow = viewModel.giftStatusSource
        val flow = suspendCoinFlow.energyDomainService.energy
        flow.collect(HomeStateCollector2(viewModel, 5))
    }
}
