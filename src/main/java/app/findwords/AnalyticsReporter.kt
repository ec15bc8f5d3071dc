/*
 * Wraps the DialogueBuilder's details for arcade data in a Result. Null data returns a
 * RemoteErrorResult carrying EmptyDataError. Any other data returns a RemoteSuccessResult holding
 * what buildDetails produced.
 */
package app.findwords

import app.db.replay.ArcadeDataDb
import app.result.EmptyDataError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import dialogue4.DialogueBuilder

class AnalyticsReporter(
    developerAnalyticsRepository: app.analytics.AnalyticsReporter,
    private val repository: DialogueBuilder
) {
    
    suspend fun sendAnalytics(arcadeData: ArcadeDataDb?): Result {
        if (arcadeData == null) {
            return RemoteErrorResult(error = EmptyDataError())
        }
        
        val result = repository.buildDetails(arcadeData)
        return RemoteSuccessResult(result)
    }
}
