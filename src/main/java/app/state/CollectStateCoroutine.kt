/*
 * Collects the premiumStatus flow from the view model's main UI source and passes every emitted
 * value to MainScreenEventHandler with handler id 2.
 */
package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.CoroutineScope

class CollectStateCoroutine(private val viewModel: MainScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowVal = viewModel.mainUiSource.premiumStatus()
        flowVal.collect(MainScreenEventHandler(viewModel, 2))
    }
}
