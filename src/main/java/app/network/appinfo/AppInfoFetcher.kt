/*
 * Fetches app info with a JWT authorization header and the android platform parameter, and wraps
 * the body in a success result. Any failure other than cancellation is mapped to an error result,
 * reported to analytics with its code and message, and then returned.
 */
package app.network.appinfo

import android.content.Context

import app.analytics.AnalyticsReporter
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker

import com.prinolix.ed.network.utils.retrofit.createJwt
import kotlin.coroutines.cancellation.CancellationException

class AppInfoFetcher(
    private val context: Context,
    private val appInfoApi: AppInfoApi,
    private val developerAnalyticsRepository: AnalyticsReporter,
) {
    /**
     * Never throws an Exception but cancellation: every failure becomes the mapped error result.
     */
    suspend fun fetchAppInfo(): Result {
        return try {
            //generate JWT auth header
            val jwt = "JWTA ${createJwt(context)}"
            val auth = mapOf("Authorization" to jwt)
            val queryParams = mapOf("platform" to "android")

            val appInfo = appInfoApi.getAppInfo(auth, queryParams)
            RemoteSuccessResult(appInfo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The same mapped result is both reported and returned, so analytics and the caller
            // see the same code.
            val errorResult = mapExceptionToError(e)
            val error = errorResult.error
            val errorCode = error.code.toString()
            val errorMessage = error.message
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onAppInfoRequestError,
                AnalyticsParam.errorCode to errorCode,
                AnalyticsParam.errorMessage to errorMessage
            )
            errorResult
        }
    }
}
