/*
 * Watches the energy flow, maps each value to its experience reward alert (null when the value is
 * null, which the collector ignores), and feeds the result to a HomeStateCollector2 of kind 0.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

class HomeCollectorLauncher(
    private val viewModel: HomeScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        viewModel.bonusGiftHolder.energyDomainService.socketsNetworkRepository
            .getEnergyFlow().map { it?.experienceRewardAlert }
            .collect(
                HomeStateCollector2(
                    viewModel,
                    kind = 0
                )
            )
    }
}
