/*
 * Collects the token domain service's counter flow into a home state collector.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

suspend fun HomeScreenViewModel.collectTimer() {
    soundSettings.tokens.tokensDomainService.counter.collect(HomeStateCollector2(this, 10))
}
