package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

class HomeDataFlowCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val energy = viewModel.energyRepository
        // StateFlow collection never completes by itself, so this suspends until cancelled.
        val activeTutorial = energy.store.state.asStateFlow()
        activeTutorial.collect(HomeStateCollector(viewModel, 2))
    }
}
