package app.scene6

import app.auth.SignInType
import auth.SignedIn
import alert.AlertType
import alert.StandardAlert
import alert.TimerAlert
import app.scene.SceneContentItem
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class SceneClickHandler(
    private val viewModel: SceneScreenViewModel,
    val enabled: SceneContentItem,
    val tag: Int
) : Function1<Function1<StandardAlert, Unit>, Unit> {
    /**
     * Every tag does nothing once all items are done. Tags 0 and 1 load the scene and differ only
     * in the flag passed to ChapterCompletionStatus.
     */
    fun onSceneClick(onPromoClicked: Function1<StandardAlert, Unit>) {
        when (tag) {
            0 -> {
                val sceneId = enabled.sceneId
                if (!viewModel.allItemsDone()) {
                    viewModel.loadWhenIdle(sceneId, onPromoClicked, ChapterCompletionStatus(viewModel, sceneId, 1))
                }
            }
            1 -> {
                val sceneId2 = enabled.sceneId
                if (!viewModel.allItemsDone()) {
                    viewModel.loadWhenIdle(sceneId2, onPromoClicked, ChapterCompletionStatus(viewModel, sceneId2, 0))
                }
            }
            else -> {
                if (!viewModel.allItemsDone()) {
                    // When nothing remains and this scene is not done, an alert is shown instead
                    // of loading. A scene that is already done still opens.
                    if (viewModel.sceneDataSource.remainingCount() <= 0 && !enabled.state.value.isDone()) {
                        val authState = viewModel.sceneNavigator.authService.authState.value
                        // Silently signed-in users get the login alert, which closes through
                        // handler type 4. Everyone else gets a timer alert that closes to the
                        // arcade.
                        if (authState is SignedIn && authState.type == SignInType.SILENT) {
                            viewModel.appForegroundService.alerts.tryEmit(StandardAlert(AlertType.BATTERY_FOR_LOGIN, ChapterCompletionStatus(viewModel, this.enabled.sceneId, 2), SceneActionHandler(this.viewModel, 4)))
                        } else {
                            viewModel.appForegroundService.alerts.tryEmit(TimerAlert(onDismiss = SceneActionHandler(this.viewModel, 5), language = viewModel.localizationService.currentLanguage()))
                        }
                    } else {
                        // Otherwise the scene opens through loadWhenIdle with SceneOpenAction.
                        viewModel.loadWhenIdle(enabled.sceneId, onPromoClicked, SceneOpenAction(viewModel, 1, enabled))
                    }
                }
            }
        }
    }

    override fun invoke(p0: Function1<StandardAlert, Unit>) {
        onSceneClick(p0)
    }
}
