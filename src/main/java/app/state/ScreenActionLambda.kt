/*
 * Packs several no-argument actions on MainScreenViewModel into one function type, chosen by
 * lambdaId. Ids 0, 1 and every id outside 0–3 complete pendingNotices with a tutorial step. Id 2
 * opens the workbook and logs it. Id 3 returns the showConfetti value, which ObserveFlagCoroutine
 * reads through snapshotFlow.
 */
package app.state

import analytics.AnalyticsEvent
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import navigation.NavigationEvent
import app.navigation2.WorkbookArgs
import navigation.WorkbookRoute
import routing.RouteWithArgs
import app.tutorial.QuizMode as TutorialStep

class ScreenActionLambda(
    private val captured0: MainScreenViewModel,
    private val lambdaId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (lambdaId) {
            0 -> {
                val viewModel = captured0
                viewModel.pendingNotices.complete(TutorialStep.FINAL_QUIZ_HAND_INDICATOR)
                return Unit
            }
            1 -> {
                val viewModel = captured0
                viewModel.pendingNotices.complete(TutorialStep.UNKNOWN)
                return Unit
            }
            2 -> {
                val viewModel = captured0
                // The workbook opens and open_workbook is logged only when bannerState's value is
                // anything other than ADVENTURE; otherwise nothing happens.
                if (viewModel.bannerState.value != TutorialStep.ADVENTURE) {
                    val navGraph = WorkbookRoute.DEFAULT
                    val routeModel = NavigationEvent(RouteWithArgs(navGraph, WorkbookArgs(), 8))
                    viewModel.homeNavigationManager.emit(routeModel)
                    viewModel.analyticsService.eventService.log(AnalyticsEvent.open_workbook)
                }
                return Unit
            }
            3 -> {
                val viewModel = captured0
                // Returns a Boolean rather than Unit, and the cast throws if showConfetti holds
                // anything else.
                return (viewModel.showConfetti.value as Boolean)
            }
            else -> {
                val viewModel = captured0
                viewModel.pendingNotices.complete(TutorialStep.QUIZ_HAND_INDICATOR)
                return Unit
            }
        }
    }
}
