/*
 * Routes a scene click by tag. Tags 0 and 1 load the scene through loadWhenIdle with a
 * SceneActionRunner that differs only in its last argument. Any other tag first checks a counter
 * and the scene's completion, then either shows an alert or loads the scene. Every branch does
 * nothing once viewModel.allItemsDone() is true. invoke forwards to onSceneClick, so the handler
 * can be passed as a function.
 */
package app.scene6

import auth.SignInMethod
import auth.SignedIn
import alert.AlertType
import alert.StandardAlert
import alert.TimerAlert
import app.scene.DefaultScene
import app.scene.state3.ModeFlagHandler
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class SceneClickHandler(
    private val viewModel: SceneScreenViewModel,
    val enabled: DefaultScene,
    val tag: Int
) : Function1<ModeFlagHandler, Unit> {
    fun onSceneClick(onPromoClicked: ModeFlagHandler) {
        when (tag) {
            0 -> {
                val sceneId = enabled.sceneId
                if (!viewModel.allItemsDone()) {
                    viewModel.loadWhenIdle(sceneId, onPromoClicked, SceneActionRunner(viewModel, sceneId, 1))
                }
            }
            1 -> {
                val sceneId2 = enabled.sceneId
                if (!viewModel.allItemsDone()) {
                    viewModel.loadWhenIdle(sceneId2, onPromoClicked, SceneActionRunner(viewModel, sceneId2, 0))
                }
            }
            else -> {
                if (!viewModel.allItemsDone()) {
                    // The alert appears only when the counter is at or below zero and the scene is
                    // not yet completed. For example, 0 with a completed scene still loads it.
                    if (viewModel.sceneDataSource.readValue() <= 0 && !enabled.sceneCompletion.value.isCompleted()) {
                        val authState = viewModel.sceneNavigator.authenticationService.authState.value
                        // A silent sign-in gets the login alert with runner type 2 and handler
                        // type 4. Every other auth state gets a timer alert whose positive action
                        // requests the arcade screen.
                        if (authState is SignedIn && authState.type == SignInMethod.SILENT) {
                            viewModel.appForegroundService.alerts.tryEmit(StandardAlert(AlertType.BATTERY_FOR_LOGIN, SceneActionRunner(viewModel, this.enabled.sceneId, 2), SceneActionHandler(this.viewModel, 4)::invoke))
                        } else {
                            viewModel.appForegroundService.alerts.tryEmit(TimerAlert(positiveAction = SceneActionHandler(this.viewModel, 5)::invoke, autoIncreaseSeconds = viewModel.sceneRepository.readValue()))
                        }
                    } else {
                        viewModel.loadWhenIdle(enabled.sceneId, onPromoClicked, ActionLambda(viewModel, 1, enabled))
                    }
                }
            }
        }
    }

    override fun invoke(p0: ModeFlagHandler) {
        onSceneClick(p0)
    }
}
