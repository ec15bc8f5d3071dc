/*
 * Collects the screen tracker's state flow into a home state collector.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

suspend fun HomeScreenViewModel.collectRefresh() {
    screenTracker.getStateFlow().collect(HomeStateCollector2(this, 11))
}
