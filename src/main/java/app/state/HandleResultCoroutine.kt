package app.state

import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import navigation.DefaultSection
import navigation.NavigationEvent
import navigation.Routes
import navigation.SectionArgs
import navigation.SectionRoute
import routing.RouteWithArgs
import tabs.HomeTabEvent
import tabs.ScreenEvent
import tabs.Screens
import tabs.SectionTabEvent
import tabs.StartTabEvent

/**
 * Turns a tab event into navigation. Start navigates only when the screen is start. Home and
 * section navigate only when not already there.
 */
class HandleResultCoroutine(private val viewModel: MainScreenViewModel) : suspend (ScreenEvent) -> Unit {
    override suspend fun invoke(result: ScreenEvent) {
        // ScreenEvent types other than these three are ignored.
        when (result) {
            is StartTabEvent -> {
                if (result.screen == Screens.start) {
                    val routeModel = NavigationEvent(Routes.start)
                    viewModel.navigationUseCase.navigator.navigate(routeModel)
                }
            }
            is HomeTabEvent -> {
                val error = result.screen
                if (error != Screens.home) {
                    // Moving from section to home sets the flag to true and pops back to the
                    // section route. From any other screen, nothing is popped.
                    val isOfflineError = error == Screens.section
                    val routeModel = NavigationEvent(
                        Routes.home,
                        isOfflineError,
                        popUpToRoute = if (error == Screens.section) SectionRoute.DEFAULT.route else null
                    )
                    viewModel.navigationUseCase.navigator.navigate(routeModel)
                }
            }
            is SectionTabEvent -> {
                val error = result.screen
                if (error != Screens.section) {
                    // This mirrors the home case: coming from home sets the flag to true and pops
                    // back to the home route.
                    val routeModel = NavigationEvent(
                        RouteWithArgs(SectionRoute.DEFAULT, SectionArgs(DefaultSection), 7),
                        error == Screens.home,
                        popUpToRoute = if (error == Screens.home) Routes.home.route else null
                    )
                    viewModel.navigationUseCase.navigator.navigate(routeModel)
                }
            }
        }
    }
}
