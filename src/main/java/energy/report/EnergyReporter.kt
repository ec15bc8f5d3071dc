/*
 * Reports a finished arcade game to the server and turns the outcome into a Result. A success
 * carries the reward. A decoded error body or a thrown exception becomes an error result once it
 * has been reported to analytics. One timestamp is taken up front, so the request and each
 * analytics call share it.
 */
package energy.report

import app.analytics.AnalyticsReporter
import app.arcade.ArcadeGameCompletedErrorResponse
import app.arcade.ArcadeGameCompletedRequest
import app.quiz.ui.AnrUtils
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnknownError
import app.result.WrongDeviceTimeError
import app.shared.ui.mapExceptionToError
import config.JsonConfigs
import kotlinx.serialization.KSerializer
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

class EnergyReporter(
    val api: EnergyReportApi,
    val tracker: AnalyticsReporter,
) {
    suspend fun reportArcade(completed: Boolean): Result {
        // Seconds since the epoch, read from the device clock.
        val now = Calendar.getInstance().timeInMillis / 1000

        return try {
            val request = ArcadeGameCompletedRequest(now, completed)
            val response = api.reportArcadeResult(request)
            if (response.isSuccessful) return RemoteSuccessResult(response.body()!!.data.reward)
            val errorBody = response.errorBody()?.string()!!
            @Suppress("UNCHECKED_CAST")
            val error = AnrUtils.createJson(JsonConfigs.errorResponse)
                .decodeFromString(ArcadeGameCompletedErrorResponse.Companion.serializer() as KSerializer<ArcadeGameCompletedErrorResponse>, errorBody)

            tracker.reportArcadeCompleteNetworkError(completed, now, error.code)

            // The two listed server codes map to a device-time error, and any other code is kept
            // inside UnknownError. For example, 6969007 gives WrongDeviceTimeError and 42 gives
            // UnknownError(42).
            when (error.code) {
                6969006, 6969007 -> RemoteErrorResult(WrongDeviceTimeError())
                else -> RemoteErrorResult(UnknownError(error.code))
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine is neither reported nor turned into an error
            // result.
            throw e
        } catch (error: Exception) {
            val networkError = error.mapExceptionToError()
            tracker.reportArcadeCompleteNetworkError(completed, now, networkError.error.code)
            networkError
        }
    }
}
