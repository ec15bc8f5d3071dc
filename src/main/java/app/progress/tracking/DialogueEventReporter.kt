/*
 * Sends a dialogue completion to the progress sync and, on success, logs one analytics event. A
 * replay logs a replay event, with a bucketed pronunciation score when one exists; a first
 * completion logs a completion event with the coins earned. The holder's primary is cast to
 * ProgressSceneSync and its secondary to ScreenViewLogger, so the holder must be filled in that
 * order. Results that are not successes are returned without any logging.
 */
package app.progress.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.state2.DialogueCompletion
import app.scene.state2.SceneDialogueResult
import app.analytics2.ScreenViewLogger
import app.progress.ProgressSceneSync
import app.shared.MultiTypeHolder

class DialogueEventReporter(private val dependencies: MultiTypeHolder, private val input: DialogueCompletion) {
    suspend fun report(): Result {
        val result = (dependencies.primary as ProgressSceneSync).handleDialogueEvent(input)

        if (result is RemoteSuccessResult) {
            val sceneId = input.sceneId
            val analyticsService = (dependencies.secondary as ScreenViewLogger).eventService
            when {
                input.replayed -> {
                    val pronScores = input.completedPronunciation
                    // Integer division truncates, so scores 90, 95 and 96 sum to 281 and give 93.
                    // An empty list gives null, and the event is then logged without a Score
                    // parameter.
                    val pronAvg = if (pronScores.isNotEmpty()) pronScores.sumOf { it.overAllScore } / pronScores.size else null
                    val pronBucket = pronAvg?.let { scoreLabel(it) }
                    if (pronBucket != null) {
                        analyticsService.log(
                            AnalyticsEvent.dialogue_replayed,
                            AnalyticsParam.SceneId to sceneId.toString(),
                            AnalyticsParam.Score to pronBucket
                        )
                    } else {
                        analyticsService.log(
                            AnalyticsEvent.dialogue_replayed,
                            AnalyticsParam.SceneId to sceneId.toString()
                        )
                    }
                }
                else -> {
                    // The completion path casts the success data to SceneDialogueResult, so any
                    // other data type throws ClassCastException.
                    val earnedCoins = (result.data as SceneDialogueResult).coinsCount
                    analyticsService.log(
                        AnalyticsEvent.dialogue_completed,
                        AnalyticsParam.SceneId to sceneId.toString(),
                        AnalyticsParam.CoinsCount to earnedCoins.toString()
                    )
                }
            }
        }

        return result
    }

    /**
     * Maps 0..100 to ten-wide labels, so 87 gives "81-90". An average outside that range falls
     * through to the raw number, so 105 gives "105".
     */
    private fun scoreLabel(score: Int): String = when (score) {
        in 91..100 -> "91-100"
        in 81..90 -> "81-90"
        in 71..80 -> "71-80"
        in 61..70 -> "61-70"
        in 51..60 -> "51-60"
        in 41..50 -> "41-50"
        in 31..40 -> "31-40"
        in 21..30 -> "21-30"
        in 11..20 -> "11-20"
        in 0..10 -> "0-10"
        else -> score.toString()
    }
}
