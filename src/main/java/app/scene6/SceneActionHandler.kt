/*
 * Zero-argument callback whose type, fixed at construction, picks one action. The actions are
 * reading the loading state, counting completed items, setting a tutorial mode, logging a closed
 * login reward and applying the certificate action, or requesting the arcade screen.
 */
package app.scene6

import analytics.AnalyticsEvent
import app.tutorial.QuizMode
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class SceneActionHandler(
    private val viewModel: SceneScreenViewModel,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            // collectSceneScreen uses this as its snapshotFlow producer, so this value is what
            // that flow emits.
            0 -> viewModel.loadingState.value
            1 -> {
                var count = 0
                for (item in viewModel.items) {
                    if (item.isCompleted()) count++
                }
                // The count is returned as Any?; for example, three items with two completed gives
                // 2.
                count
            }
            2 -> {
                viewModel.sceneNoticesOut
                    .progress
                    .setTutorialState(QuizMode.THEORY)
                Unit
            }
            3 -> {
                viewModel.sceneNoticesOut
                    .progress
                    .setTutorialState(QuizMode.COMPLETED_ALL)
                Unit
            }
            // SceneClickHandler passes type 4 as the second action of its sign-in alert.
            4 -> {
                viewModel.analyticsService.eventService
                    .log(AnalyticsEvent.login_reward_closed)
                viewModel.certificateService.applyAction()
                Unit
            }
            else -> {
                // Every type outside 0 to 4 lands here; SceneClickHandler uses 5 for the timer
                // alert's positive action.
                viewModel.homeNavigationManager
                    .events
                    .tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.arcadeScreen
                        )
                    )
                Unit
            }
        }
    }
}
