/*
 * Reports how a scene's dialogue ended and acts on the result, with the view model's loading flag
 * raised while this runs. The class is itself the coroutine body, so a retry launches a new
 * instance with the same three inputs.
 */
package adventure.display

import androidx.lifecycle.viewModelScope
import app.navigation2.ChapterScreenDestination
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.DialogueCompletion
import app.scene.state2.PronunciationResponse
import app.progress.tracking.DialogueEventReporter
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SceneLoadCoroutine(
    private val model: SceneDisplayViewModel,
    private val repository: StoryPartScenario,
    private val choices: List<*>,
    // The decompiled create() form (DispatchAction kind 11) passes its continuation here; unused.
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.sceneLoadingState.value = true
        val scene = repository.sceneData
        // Only the PronunciationResponse entries among the choices are sent, and any other
        // elements are dropped, so an empty or unrelated list sends an empty list.
        val command = DialogueCompletion(
            scene.sceneId,
            scene.chapterId,
            scene.seasonId,
            scene.sceneCompletion.value.state.isDialogueCompleted,
            choices.filterIsInstance<PronunciationResponse>()
        )
        val result = DialogueEventReporter(model.multiTypeHolder, command).report()
        when {
            result is RemoteErrorResult -> {
                model.handleLoadError(result.error) {
                    // The retry rereads repository.sceneData when it runs, so it reports the scene
                    // data current at that time.
                    model.viewModelScope.launch(block = SceneLoadCoroutine(model, repository, choices))
                }
            }
            result is RemoteSuccessResult -> {
                model.homeNavigationManager.events.emit(ChapterScreenDestination.INSTANCE)
                model.finishSceneAndNavigate()
            }
        }
        // This runs after either branch, and also when the result is neither error nor success.
        model.sceneLoadingState.value = false
    }
}
