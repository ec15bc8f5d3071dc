/*
 * Collects the adventure repository's seasons flow, handing each value to a HomeStateCollector2 of
 * kind 1 and suspending while the flow emits.
 */
package app.home.tasks

import app.adventure2.AdventureRepository
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

class HomeScreenFlowCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // adventureStateService must be an AdventureRepository, or the cast throws.
        val repository = viewModel.promoState.adventureStateService as AdventureRepository
        val activeTutorial = repository.seasonsFlow
        activeTutorial.collect(HomeStateCollector2(viewModel, 1))
    }
}
