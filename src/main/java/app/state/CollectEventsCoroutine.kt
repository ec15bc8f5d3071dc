/*
 * Collects the remainingPolls flow from the view model's arcade domain service and passes each
 * emitted value to MainScreenEventHandler with handler id 0.
 */
package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.CoroutineScope

class CollectEventsCoroutine(private val viewModel: MainScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowVal = viewModel.mainDataSource.arcadeDomainService.remainingPolls
        flowVal.collect(MainScreenEventHandler(viewModel, 0))
    }
}
