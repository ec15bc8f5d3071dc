/*
 * Reports that a theory part is complete and then leaves for the chapter screen. The loader flag
 * is raised before the report and cleared after either outcome. On failure, handleLoadError is
 * given a LaunchDialogueFlow that relaunches this coroutine for the same item, so a retry repeats
 * the whole report. On success, the chapter destination is emitted before the scene mode is
 * tracked.
 */
package adventure.display

import app.navigation2.ChapterScreenDestination
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.TheoryCompletion
import app.progress.tracking.TheoryEventReporter
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadSceneCoroutine(
    private val viewModel: SceneDisplayViewModel,
    private val item: TheoryPartScenario,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Indicate scene loading has started to show a loader UI
        viewModel.sceneLoadingState.value = true

        // Extract relevant details from the selected item
        val sceneData = item.sceneData
        // True when the theory was already completed, so the report is marked as a replay.
        val replay = sceneData.sceneCompletion.value.state.isTheoryCompleted

        val result =
            TheoryEventReporter(viewModel.multiTypeHolder, 
                TheoryCompletion(
                    sceneData.sceneId,
                    sceneData.chapterId,
                    sceneData.seasonId,
                    replay,
                ),
            ).report()

        when (result) {
            is RemoteErrorResult -> {
                viewModel.handleLoadError(result.error, LaunchDialogueFlow(viewModel, item))
            }

            is RemoteSuccessResult -> {
                viewModel.homeNavigationManager.events.tryEmit(ChapterScreenDestination.INSTANCE)
                viewModel.trackSceneMode()
            }
        }

        viewModel.sceneLoadingState.value = false
    }
}
