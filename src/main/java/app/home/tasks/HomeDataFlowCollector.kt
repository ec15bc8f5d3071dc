/*
 * Feeds each non-null coins amount from the profile feature's energy flow to a HomeStateCollector2
 * of kind 2, suspending while the flow emits.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull
import app.energy4.EnergyFlowProvider

class HomeDataFlowCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // target must be an EnergyFlowProvider, or the cast throws ClassCastException.
        val energy = viewModel.profileFeatureUseCase.target as EnergyFlowProvider
        val activeTutorial = energy.getEnergyFlow().mapNotNull { it?.coinsAmount }
        activeTutorial.collect(HomeStateCollector2(viewModel, 2))
    }
}
