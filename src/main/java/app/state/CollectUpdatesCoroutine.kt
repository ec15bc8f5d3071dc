package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.CoroutineScope
import updates.UpdatesRepositoryImpl

class CollectUpdatesCoroutine(private val viewModel: MainScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository must be an UpdatesRepositoryImpl, or this cast throws a
        // ClassCastException. Handler id 1 receives each update.
        val flowVal = (viewModel.updatesUseCase.repository as UpdatesRepositoryImpl).updates
        flowVal.collect(MainScreenEventHandler(viewModel, 1))
    }
}
