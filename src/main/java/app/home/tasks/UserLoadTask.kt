package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import navigation.Destinations
import navigation.NavigationCommand

class UserLoadTask(
    private val viewModel: HomeScreenViewModel
) {
    /**
     * The order is fixed: sync first, then the loading flag, then navigation to home with the home
     * route passed as routeToDelete.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.syncCoordinator.runSync()
        viewModel.loading.setLoading(true)
        with(viewModel.navigationManager) {
            navigate(
                NavigationCommand(
                    navDirection = Destinations.home,
                    isActive = true,
                    routeToDelete = Destinations.home.route
                )
            )
        }
    }
}
