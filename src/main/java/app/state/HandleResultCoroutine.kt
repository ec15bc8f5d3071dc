/*
 * Turns a ScreenEvent into at most one NavigationEvent on the view model's homeNavigationManager.
 * The event's type picks the branch. The event's screen then decides whether anything is emitted,
 * and which second argument and popUpTo route go with it. Any other ScreenEvent type emits
 * nothing.
 */
package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import app.navigation2.NoneTab
import app.navigation2.ScreenRoutes
import app.navigation2.WorkbookArgs
import app.navigation2.WorkbookDestination
import navigation.NavigationEvent
import routing.RouteWithArgs
import tabs.HomeTabEvent
import tabs.ScreenEvent
import tabs.Screens
import tabs.SectionTabEvent
import tabs.StartTabEvent

class HandleResultCoroutine(private val viewModel: MainScreenViewModel) : suspend (ScreenEvent) -> Unit {
    override suspend fun invoke(result: ScreenEvent) {
        when (result) {
            is StartTabEvent -> {
                // Start events emit only when their screen is start, and any other screen leaves
                // navigation unchanged.
                if (result.screen == Screens.start) {
                    val routeModel = NavigationEvent(ScreenRoutes.homeStart)
                    viewModel.homeNavigationManager.emit(routeModel)
                }
            }
            is HomeTabEvent -> {
                val error = result.screen
                if (error != Screens.home) {
                    // Example: screen section gives NavigationEvent(home, true, popUpTo = workbook
                    // route), and screen start gives (home, false, null).
                    val isOfflineError = error == Screens.section
                    val routeModel = NavigationEvent(
                        ScreenRoutes.home,
                        isOfflineError,
                        popUpTo = if (error == Screens.section) WorkbookDestination.route else null
                    )
                    viewModel.homeNavigationManager.emit(routeModel)
                }
            }
            is SectionTabEvent -> {
                val error = result.screen
                // This mirrors the home branch. Screen home yields the workbook route with NoneTab
                // args, true, and popUpTo the home route, while screen start yields false and no
                // popUpTo.
                if (error != Screens.section) {
                    val routeModel = NavigationEvent(
                        RouteWithArgs(WorkbookDestination, WorkbookArgs(NoneTab.INSTANCE), 7),
                        error == Screens.home,
                        popUpTo = if (error == Screens.home) ScreenRoutes.home.route else null
                    )
                    viewModel.homeNavigationManager.emit(routeModel)
                }
            }
        }
    }
}
