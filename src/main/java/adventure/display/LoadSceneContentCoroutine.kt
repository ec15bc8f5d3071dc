/*
 * Runs one suspending load in which the view model's timer resolves data for the content id and
 * music value, the result becomes a running scene, and a timed practice starts for it. Both exit
 * paths return right after finishSceneAndNavigate, so no later step runs. sceneState is already
 * SceneRunning when a missing practice leads to finishSceneAndNavigate.
 */
package adventure.display

import app.ui9.MultiLambda
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import app.quiz.frames.DefaultScenePractice

/**
 * Coroutine that resolves the scene data, shows it and starts its practice.
 * The scene is left when the data or its practice is missing.
 */
internal class LoadSceneContentCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val contentId: Int,
    private val enqueuedMusic: Int,
) {
    suspend fun run() {
        val resolved = viewModel.scenePlaybackTimer.resolveSceneData(contentId, enqueuedMusic)
        if (resolved == null) {
            viewModel.finishSceneAndNavigate()
            return
        }

        val starting = GameByIdScenario(resolved)
        viewModel.sceneState.value = SceneRunning(starting)

        // Null when either the content or its practice is null.
        val practiceBundle = resolved.content?.practice
        if (practiceBundle == null) {
            viewModel.finishSceneAndNavigate()
            return
        }

        // The time limit is read from the provider on each run, and the same starting instance is
        // shared with sceneState.
        viewModel.startPracticeWithTimer(
            practiceScenario = DefaultScenePractice(
                timeLimitMs = viewModel.practiceTimeLimitProvider.provide(),
                practice = practiceBundle,
            ),
            currentScenario = starting,
            sceneId = resolved.contentId,
            onTheoryRequested = MultiLambda(viewModel, 17),
            onNextSceneRequested = NextSceneLambda(viewModel, 13),
            onPracticeFinished = null,
        )
    }
}
