/*
 * Submits a quiz scene completion through handleRevisitEvent and tells the caller what to show
 * next. The payload carries the scene ids, the first-in-chapter and last-in-chapter flags, and the
 * AnswerSource entries among correctFrames. On error handleLoadError gets a retry that relaunches
 * this function with the same arguments. On success, a scene that is last in its chapter reads the
 * chapter's stored quiz result and reports its grade; any other scene reports Stopped.
 */
package adventure.display

import androidx.lifecycle.viewModelScope
import app.progress.model.JaltaLorStatus
import app.quiz.frames.PracticeStatus.Stopped
import app.quiz.frames.QuizLastSceneCompletion
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.ExcellentSceneState
import app.scene.state2.QuizSceneCompletionData
import app.scene.state2.SatisfactorySceneState
import app.scene.state2.UnsatisfactoryResult
import answers.AnswerSource
import app.tutorial.QuizMode
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

internal suspend fun SceneDisplayViewModel.jaltaLor(
    sceneMetadata: QuizSceneScenario,
    correctFrames: List<Any?>,
    callback: (Any?) -> Unit
) {
    sceneLoadingState.value = true

    val scene = sceneMetadata.sceneData
    val payload = QuizSceneCompletionData(
        sceneId = scene.sceneId,
        chapterId = scene.chapterId,
        seasonId = scene.seasonId,
        isLast = scene.isLastInChapter,
        isFirst = scene.isFirstInChapter,
        completedGames = mapAnswers(correctFrames.filterIsInstance<AnswerSource>())
    )

    // On failure the callback is never called. The retry keeps the same arguments so the
    // completion can be resubmitted.
    when (val apiResult = progressRepository.userProgressDomainService.handleRevisitEvent(payload)) {
        is RemoteErrorResult -> handleLoadError(
            error = apiResult.error,
            onRetry = { viewModelScope.launch { jaltaLor(sceneMetadata, correctFrames, callback) } }
        )
        is RemoteSuccessResult -> {
            val sceneData = sceneMetadata.sceneData

            if (sceneData.isLastInChapter) {
                // The chapter's quiz as stored by the completion above.
                val response = progressRepository.progressDatabaseRepository.getCompletedQuiz(sceneData.chapterId)!!
                // EXCELLENT and SATISFACTORILY map to their own states; every other status becomes
                // UnsatisfactoryResult, and each state carries isPassed.
                val status = when (response.status) {
                    JaltaLorStatus.EXCELLENT -> ExcellentSceneState(response.isPassed)
                    JaltaLorStatus.SATISFACTORILY -> SatisfactorySceneState(response.isPassed)
                    else -> UnsatisfactoryResult(response.isPassed)
                }

                // completedGames is taken from the submitted payload, so the caller sees exactly
                // what was sent.
                callback(
                    QuizLastSceneCompletion(
                        quizId = sceneData.chapterId,
                        quizChapterCompletionStatus = status,
                        completedGames = payload.completedGames
                    )
                )
                // Scene 531 also switches the tutorial to FINAL_QUIZ, and this happens after the
                // callback has run.
                if (sceneMetadata.sceneData.sceneId == 531) {
                    tutorialStateStore.progress.setTutorialState(QuizMode.FINAL_QUIZ)
                }
            } else {
                callback(Stopped)
            }
        }
    }

    // The loading flag is cleared after either branch, including the error branch, where a retry
    // was only offered.
    sceneLoadingState.value = false
}
