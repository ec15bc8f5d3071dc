/*
 * Collects the purchase session state into a home state collector, and requires the session to be
 * a SessionManager.
 */
package app.home.tasks

import app.session.SessionManager
import com.prinolix.ed.home.HomeScreenViewModel

suspend fun HomeScreenViewModel.collectState() {
    (purchaseUseCase.session as SessionManager).state.collect(HomeStateCollector2(this, 7))
}
