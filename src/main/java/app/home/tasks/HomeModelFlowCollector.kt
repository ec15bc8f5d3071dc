/*
 * Collects the scene list repository's status flow, handing each value to a HomeStateCollector2 of
 * kind 3; suspends until the flow completes or the scope is cancelled.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

class HomeModelFlowCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val serverUserBanner = viewModel.sceneListUseCase
        val preference = serverUserBanner.repository
        val updates = preference.statusFlow
        updates.collect(HomeStateCollector2(viewModel, 3))
    }
}
