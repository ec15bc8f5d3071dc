package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

class HomeSecondaryCollector(private val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress = viewModel.progressRepository
        val events = progress.store.events
        // Suspends until the progress event flow completes or this coroutine is cancelled.
        events.collect(HomeStateCollector(viewModel, 4))
    }
}
