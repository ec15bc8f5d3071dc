package adventure.display

import actions.RetryAction
import app.quiz.frames.QuizLastSceneCompletion
import app.quiz.frames.Stopped
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.QuizSceneCompletionData
import app.tutorial.QuizMode
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Marks a quiz scene completed. The callback gets QuizLastSceneCompletion for the last scene in a
 * chapter, and Stopped otherwise.
 */
internal suspend fun SceneDisplayViewModel.jaltaLor(
    sceneMetadata: QuizSceneScenario,
    correctFrames: List<Any?>,
    callback: (Any?) -> Unit
) {
    isSceneLoading.value = true

    val scene = sceneMetadata.sceneData
    val payload = QuizSceneCompletionData(
        sceneId = scene.sceneId,
        chapterId = scene.chapterId,
        seasonId = scene.seasonId,
        isLastInChapter = scene.isLastInChapter,
        isFirstInChapter = scene.isFirstInChapter,
        completedFrames = mapPracticeItems(correctFrames)
    )

    // On failure the callback is never called. RetryAction keeps the same arguments so the
    // completion can be resubmitted.
    when (val apiResult = sceneSettingsRepository.markQuizSceneCompleted(payload)) {
        is RemoteErrorResult -> handleLoadFailure(
            apiError = apiResult.error,
            retryContext = RetryAction(this, sceneMetadata, correctFrames, callback, 6)
        )
        is RemoteSuccessResult -> {
            val sceneData = sceneMetadata.sceneData

            if (sceneData.isLastInChapter) {
                val response = apiResult.data

                callback(
                    QuizLastSceneCompletion(
                        chapterId = sceneData.chapterId,
                        completionStatus = response.quizChapterCompletionStatus,
                        completedQuizChapters = response.completedGames
                    )
                )
                // Only scene 531 triggers the final-quiz tutorial action, and only after the
                // callback has already run.
                if (sceneMetadata.sceneData.sceneId == 531) {
                    sceneModeTracker.tutorialStateService.tutorialActionHandler(QuizMode.FINAL_QUIZ)
                }
            } else {
                callback(Stopped)
            }
        }
    }

    // Cleared after both outcomes, so the loading flag does not stay stuck on failure.
    isSceneLoading.value = false
}
