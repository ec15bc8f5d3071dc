package adventure.display

import app.calls.invokeIfAvailable
import app.navigation2.ChapterScreenDestination
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.DialogueCompletion
import app.progress.tracking.DialogueEventReporter
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.CoroutineScope

class SceneLoadCoroutine(
    private val model: SceneDisplayViewModel,
    private val repository: DialogueScenario,
    private val choices: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared on every completed path, including a result that is neither an error
        // nor a success.
        model.isLoading.value = true
        val scene = repository.scene
        val command = DialogueCompletion(
            scene.id,
            scene.chapterId,
            scene.courseId,
            scene.state.value.current().flags,
            choices
        )
        // The when below has no else, so any other result type skips both branches.
        val result = invokeIfAvailable(DialogueEventReporter(model.sceneOverlayController, command))
        when {
            result is RemoteErrorResult -> {
                model.handleLoadFailure(result.error) {
                    // A retry dispatches the same choices again.
                    model.dispatchAction(repository, choices)
                }
            }
            result is RemoteSuccessResult -> {
                // The chapter-screen destination is emitted before the scene is finished.
                model.sceneNavigationState.events.emit(ChapterScreenDestination.INSTANCE)
                model.finishSceneAndNavigate()
            }
        }
        model.isLoading.value = false
    }
}
