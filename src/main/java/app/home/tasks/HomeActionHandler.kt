package app.home.tasks

import app.telemetry.AnalyticsTracker
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import com.prinolix.ed.home.HomeScreenViewModel
import theme.MainTheme
import app.navigation2.ChapterInfoRoute
import app.navigation2.ChapterInfoScreenDestination
import app.navigation2.ChapterInfoScreenArgs
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import routing.RouteWithArgs

class HomeActionHandler(
    val model: HomeScreenViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 0 expects a String message, kind 1 a Number chapter id, kind 3 nothing, and any other
        // kind a Boolean.
        when (kind) {
            0 -> {
                val message = p1 as String
                // The logged file name is always the main theme's, whatever the message.
                val fileName = MainTheme.MAIN_THEME.trackName
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onMusicPlayError,
                    AnalyticsParam.fileName to fileName,
                    AnalyticsParam.errorMessage to message,
                )
            }
            1 -> {
                val chapterId = (p1 as Number).toInt()
                val destination = ChapterInfoScreenDestination
                val route = RouteWithArgs(destination, ChapterInfoScreenArgs(ChapterInfoRoute(chapterId)), 0)
                // Navigation goes through the navigator's channel, not directly.
                model.homeNavigationManager.emit(NavigateToDestinationAction(route))
            }
            3 -> {
                // The sign-in prompt's answer: the profile, where the account is signed in.
                val route = RouteWithArgs(ProfileScreenDestination, ProfileScreenArgs(), 3)
                model.homeNavigationManager.emit(NavigateToDestinationAction(route))
            }
            else -> {
                // True saves the adult category (onboardingUseCase, kind 0) and false the child
                // category (tutorialUseCase, kind 1). A null p1 throws at the cast.
                if (p1 as Boolean) model.onboardingUseCase.applyCategory() else model.tutorialUseCase.applyCategory()
            }
        }
    }
}
