/*
 * Collects the state flow of the view model's pendingNotices and hands each value to
 * MainScreenEventHandler with handler id 3, suspending while collection lasts.
 */
package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.CoroutineScope

class CollectNavigationCoroutine(private val viewModel: MainScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowVal = viewModel.pendingNotices.getStateFlow()
        flowVal.collect(MainScreenEventHandler(viewModel, 3))
    }
}
