/*
 * Collects the current XP from the profile feature's energy flow, handing each non-null value to a
 * HomeStateCollector2 of kind 4 while the flow emits.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapNotNull
import app.energy4.EnergyFlowProvider

class HomeSecondaryCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress = viewModel.profileFeatureUseCase.target as EnergyFlowProvider
        // Null energy states and null XP values are skipped.
        val events = progress.getEnergyFlow().mapNotNull { it?.currentXp }
        events.collect(HomeStateCollector2(viewModel, 4))
    }
}
