/*
 * Feeds a flow derived from the account repository state into a home state collector.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import flows.DerivedFlow

suspend fun HomeScreenViewModel.collectAccount() {
    val state = account.repository.source.state
    DerivedFlow(k40.g0_2(state), 6).collect(HomeStateCollector2(this, 8))
}
