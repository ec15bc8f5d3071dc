package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

/**
 * Suspends while collecting state changes, each handled by collector kind 7.
 */
suspend fun HomeScreenViewModel.collectState() {
    stateHolder.changes().collect(HomeFlowCollector(this, 7))
}
