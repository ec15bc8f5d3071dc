package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

class HomeModelFlowCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val serverUserBanner = viewModel.serverUserBanner
        val preference = serverUserBanner.preference
        val updates = preference.updates
        // Suspends until the updates flow completes or the calling coroutine is cancelled.
        updates.collect(HomeStateCollector(viewModel, 3))
    }
}
