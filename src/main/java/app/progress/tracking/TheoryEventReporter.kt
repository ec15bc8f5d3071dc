/*
 * Sends a theory completion to the progress sync and, when it succeeds, logs either a replay event
 * or a completion event with the coins earned. Failures are returned without logging. The holder's
 * primary must be a ProgressSceneSync and its secondary a ScreenViewLogger.
 */
package app.progress.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.state2.SceneTheoryResult
import app.scene.state2.TheoryCompletion
import app.analytics2.ScreenViewLogger
import app.progress.ProgressSceneSync
import app.shared.MultiTypeHolder

class TheoryEventReporter(private val dependencies: MultiTypeHolder, private val input: TheoryCompletion) {
    suspend fun report(): Result {
        val result = (dependencies.primary as ProgressSceneSync).handleTheoryEvent(input)

        if (result is RemoteSuccessResult) {
            // The chapter id is the value logged under the SceneId parameter, for both the replay
            // and the completion event.
            val chapterId = input.chapterId
            val eventService = (dependencies.secondary as ScreenViewLogger).eventService
            when {
                input.replayed -> {
                    eventService.log(
                        AnalyticsEvent.theory_replayed,
                        AnalyticsParam.SceneId to chapterId.toString()
                    )
                }
                else -> {
                    // Success data must be a SceneTheoryResult here, or the cast throws.
                    val earnedCoins = (result.data as SceneTheoryResult).coinsCount
                    eventService.log(
                        AnalyticsEvent.theory_completed,
                        AnalyticsParam.SceneId to chapterId.toString(),
                        AnalyticsParam.CoinsCount to earnedCoins.toString()
                    )
                }
            }
        }

        return result
    }
}
