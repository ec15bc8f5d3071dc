package adventure.display

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the theory scene of a [TheoryRePracticeScenario].
 *
 * - Shows the loader while processing.
 * - Advances to the next scene if successful.
 * - On failure hands the error to the view model together with a retry action.
 */
internal class ResultHandlingCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val item: TheoryRePracticeScenario,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sceneLoadingState.value = true

        val contentId = item.sceneData.sceneId

        // On error, RetryLaunchAction index 0 is handed over, and it launches this coroutine
        // again.
        when (val result = viewModel.jaltaLorReplayUseCase.finishRecommendationQuiz(item.theoryId)) {
            is RemoteErrorResult -> {
                viewModel.handleLoadError(result.error, RetryLaunchAction(viewModel, item, 0))
            }

            is RemoteSuccessResult -> {
                viewModel.showBreadcrumbDialog(item, false)
            }
        }

        // The loader is reset after either branch, so it also hides after a failure.
        viewModel.sceneLoadingState.value = false
    }
}
