/*
 * Records a quiz scene completion in a fixed order. It reads whether the quiz chapter was already
 * passed, then reports the revisit to the progress service and, only if that succeeds, logs an
 * analytics event. The event is quiz_scene_replayed or quiz_scene_completed, depending on the
 * earlier passed state. The result of completionService.b is returned wrapped as success; a
 * tracking error returns early and nothing is logged.
 */
package app.progress.tracking

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.adventure2.AdventureRepository
import app.scene.state2.PassableState
import app.scene.state2.QuizSceneCompletionData
import app.shared.SceneCompletionDependencies

class SceneCompletionTracker(private val deps: SceneCompletionDependencies, private val request: QuizSceneCompletionData) {

    suspend operator fun invoke(): Result {
        val chapter = (deps.adventureStateService as AdventureRepository).findQuizById(request.chapterId)

        // A missing chapter, a null status or a status that is not a PassableState all count as
        // not passed before.
        val isCompletedBefore = (chapter?.chapterCompletionStatus?.value as? PassableState)?.isPassed == true

        when (val trackResult = deps.progressService.handleRevisitEvent(request)) {
            is RemoteErrorResult -> {
                return trackResult
            }
            is RemoteSuccessResult -> {}
        }

        if (isCompletedBefore) {
            deps.screenViewLogger.eventService.logEvent(
                AnalyticsEvent.quiz_scene_replayed,
                AnalyticsParam.SceneId to request.sceneId.toString(),
                AnalyticsParam.ChapterId to request.chapterId.toString()
            )
        } else {
            deps.screenViewLogger.eventService.logEvent(
                AnalyticsEvent.quiz_scene_completed,
                AnalyticsParam.SceneId to request.sceneId.toString(),
                AnalyticsParam.ChapterId to request.chapterId.toString()
            )
        }

        return RemoteSuccessResult(deps.completionService.b(request))
    }
}
