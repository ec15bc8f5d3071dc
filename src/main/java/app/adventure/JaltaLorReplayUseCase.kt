/*
 * Marks a season's replay theory as completed through the ReplayViewModel's progress repository
 * and reports success, sometimes logging an analytics event first.
 */
package app.adventure

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.replay.ReplayViewModel
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.state2.DefaultSuccessResult

class JaltaLorReplayUseCase(
    val tmpReplayTheoryServiceImpl: ReplayViewModel,
) {

    suspend fun finishRecommendationQuiz(seasonId: Int): Result {
        val analytic = tmpReplayTheoryServiceImpl.sceneState.value
        // The analytics event is logged only when the scene state holds exactly one entry.
        if (analytic.size == 1) {
            tmpReplayTheoryServiceImpl.analyticsService.eventService.log(
                AnalyticsEvent.final_quiz_recommendations_finished,
                AnalyticsParam.SeasonId to 3.toString()
            )
        }
        // Completion is stored on every call, whether or not the event was logged, and the result
        // always wraps DefaultSuccessResult.INSTANCE.
        tmpReplayTheoryServiceImpl.progressDatabaseRepository.replayTheoryDao.setReplayTheoryCompleted(seasonId)
        return RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
    }
}
