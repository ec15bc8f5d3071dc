/*
 * Turns an arcade record into a Result. A null record logs the empty-data analytics event and
 * yields an error wrapping EmptyDataError. Otherwise the builder's details for that record are
 * wrapped in a success result.
 */
package arcade.fastround

import app.db.replay.ArcadeDataDb
import app.analytics.AnalyticsReporter
import app.result.EmptyDataError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import dialogue4.DialogueBuilder
import app.telemetry.AnalyticsEvent

class FastRoundTracker(
    val developerAnalyticsRepository: AnalyticsReporter,
    val fastRoundRepository: DialogueBuilder,
) {
    suspend fun trackFastRound(gameData: ArcadeDataDb?): Result {
        if (gameData == null) {
            developerAnalyticsRepository.analytics.trackEvent(AnalyticsEvent.onEmptyDataGetRandomTypeFastRound)
            return RemoteErrorResult(EmptyDataError())
        }
        val arcadeTypeFastGameDetail = fastRoundRepository.buildDetails(gameData)
        return RemoteSuccessResult(arcadeTypeFastGameDetail)
    }
}
