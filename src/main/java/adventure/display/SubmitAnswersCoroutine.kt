/*
 * Submits a final-quiz scene completion and decides what the user sees next. It sends the
 * pronunciation responses and completed games through handleQuizEvent, then loads scene progress
 * for the same payload. On error a retry relaunches this function with the same arguments. On
 * success, the last scene in the quiz logs its grade and the count of passed dialogue frames to
 * analytics. A motivation screen is then set up if the scene has one; otherwise the practice intro
 * or the breadcrumb dialog follows.
 */
package adventure.display

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.scene.state2.CompletedGame
import app.scene.state2.CompletedJaltaLorResult
import app.scene.state2.ExcellentSceneState
import app.scene.state2.JaltaLorSceneCompletionData
import app.scene.state2.PronunciationResponse
import app.scene.state2.SatisfactorySceneState
import app.scene.state2.UnsatisfactoryResult
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

internal suspend fun SceneDisplayViewModel.submitAnswers(
    request: JaltaLorScenario,
    correctResponses: List<Any?>,
    items: List<Any?>
) {
    sceneLoadingState.value = true

    val scene = request.sceneData
    // filterIsInstance keeps only PronunciationResponse and CompletedGame entries, so any other
    // items in either list are dropped silently.
    val payload = JaltaLorSceneCompletionData(
        sceneId = scene.sceneId,
        chapterId = scene.chapterId,
        seasonId = scene.seasonId,
        isLast = request.isLastInQuiz,
        isFirst = request.isFirstInQuiz,
        completedDialogueFrames = correctResponses.filterIsInstance<PronunciationResponse>(),
        completedGames = items.filterIsInstance<CompletedGame>()
    )

    // loadSceneProgress runs only when handleQuizEvent does not return RemoteErrorResult. Its
    // result is the one matched below, so the data from handleQuizEvent itself is never read on
    // success.
    when (val apiResult = progressRepository.userProgressDomainService.handleQuizEvent(payload).let { if (it is RemoteErrorResult) it else progressRepository.loadSceneProgress(payload) }) {
        is RemoteErrorResult -> handleLoadError(
            error = apiResult.error,
            onRetry = { viewModelScope.launch { submitAnswers(request, correctResponses, items) } }
        )
        is RemoteSuccessResult -> {
            val response = apiResult.data as CompletedJaltaLorResult

            if (request.isLastInQuiz) {
                val status = response.quizChapterCompletionStatus
                val analytics = analyticsService.eventService
                // The when has no else branch, so a status of any other type logs no grade event.
                when (status) {
                    is ExcellentSceneState -> analytics.log(
                        AnalyticsEvent.final_quiz_passed_success,
                        AnalyticsParam.SeasonId to scene.seasonId.toString()
                    )
                    is SatisfactorySceneState -> analytics.log(
                        AnalyticsEvent.final_quiz_passed_with_mistakes,
                        AnalyticsParam.SeasonId to scene.seasonId.toString()
                    )
                    is UnsatisfactoryResult -> analytics.log(
                        AnalyticsEvent.final_quiz_not_passed,
                        AnalyticsParam.SeasonId to scene.seasonId.toString()
                    )
                }

                // Counts passed dialogue frames across all scene results; for example, results
                // with 3 and 1 passed frames give a Count of 4.
                val correctOrders = response.sceneResults.flatMap { result ->
                    result.completedDialogueFrames.filter { it.isPassed }
                }
                analytics.log(
                    AnalyticsEvent.final_quiz_speaking_point_acquired,
                    AnalyticsParam.Count to correctOrders.size.toString()
                )
            }

            val content = scene.sceneContent
            val motivationResult = content?.motivation?.let { motivation ->
                setMotivationState(
                    motivation,
                    scene.sceneId,
                    ResultConsumer(
                        cancelCriteria = response,
                        scene = request,
                        viewModel = this
                    )
                )
            }

            // A null result means the scene has no content or no motivation, or setMotivationState
            // returned null. Only then is the next screen chosen here.
            if (motivationResult == null) {
                if (request.isLastInQuiz) {
                    showPracticeIntro(request, response)
                } else {
                    showBreadcrumbDialog(request, false)
                }
            }
        }
    }

    sceneLoadingState.value = false
}
