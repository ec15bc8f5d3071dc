/*
 * Submits a practice-section completion for a scene and reports the reward. It raises
 * sceneLoadingState, builds a PracticeCompletion from the scene data and the answer entries among
 * words, and sends it through handlePracticeEvent. On success the callback receives the combo,
 * coin and experience counts. On error handleLoadError gets a DeferredSceneAction that reruns this
 * function with the same arguments, and the callback is not called.
 */
package adventure.display

import app.quiz.frames.SceneRewardedPracticeCompletion
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.PracticeCompletion
import app.scene.state2.ScenePracticeResult
import app.scene.state2.StateFlowValue as Stateful
import answers.AnswerSource
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal suspend fun SceneDisplayViewModel.fetchSceneResult(
    sceneMetadata: PracticePartScenario,
    words: List<Any?>,
    languageId: Int,
    callback: (Any?) -> Unit
) {
    sceneLoadingState.value = true

    val scene = sceneMetadata.sceneData
    // replayed reflects the scene's completion state before this submission; items in words that
    // are not AnswerSource are dropped, and languageId is sent as comboCount.
    val payload = PracticeCompletion(
        sceneId = scene.sceneId,
        chapterId = scene.chapterId,
        seasonId = scene.seasonId,
        replayed = (scene.sceneCompletion.value as Stateful).state.isPracticeCompleted,
        completedGames = mapAnswers(words.filterIsInstance<AnswerSource>()),
        comboCount = languageId
    )

    when (val apiResult = progressRepository.userProgressDomainService.handlePracticeEvent(payload)) {
        is RemoteErrorResult -> handleLoadError(
            error = apiResult.error,
            onRetry = DeferredSceneAction(
                viewModel = this,
                sceneInfo = sceneMetadata,
                completedFrames = words,
                practiceCount = languageId,
                callback = callback
            )
        )
        is RemoteSuccessResult -> {
            val response = apiResult.data as ScenePracticeResult
            callback(
                SceneRewardedPracticeCompletion(
                    response.comboCount,
                    response.coinsCount,
                    response.experienceCount
                )
            )
        }
    }

    sceneLoadingState.value = false
}
