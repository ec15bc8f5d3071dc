/*
 * Runs a sync, turns the loading indicator on, then navigates to the home screen, popping up to
 * and including the home route.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes

class UserLoadTask(
    private val viewModel: HomeScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // runSync suspends until it returns, so loading is set only after the sync.
        viewModel.syncCoordinator.runSync()
        viewModel.loading.setLoading(true)
        with(viewModel.navigationManager) {
            emit(
                NavigateToDestinationAction(
                    destination = ScreenRoutes.homeScreen,
                    inclusive = true,
                    popUpTo = ScreenRoutes.homeScreen.route
                )
            )
        }
    }
}
