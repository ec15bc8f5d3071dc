/*
 * Feeds the loading state reached through the view model's progress tracker into a new
 * MainScreenEventHandler, suspending while collection runs.
 */
package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel

class MainScreenCollector(
    val viewModel: MainScreenViewModel
) {

    suspend fun collect() {
        viewModel.progressTracker.tmpReplayTheoryServiceImpl.loadingState.collect(
            MainScreenEventHandler(viewModel, 4)
        )
    }
}
