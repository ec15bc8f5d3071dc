package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

suspend fun HomeScreenViewModel.collectRefresh() {
    // Suspends while collecting refresh updates, each handled by collector kind 11.
    refreshSource.updates().collect(HomeFlowCollector(this, 11))
}
