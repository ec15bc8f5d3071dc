/*
 * Fetches the user's purchase info through SubscriptionStatusApi and wraps it in a Result. On
 * success the result is a RemoteSuccessResult. If any exception is thrown, it is mapped to an
 * error result, and an analytics event is tracked before that result is returned.
 */
package app.subscription

import app.analytics.AnalyticsReporter
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker

class SubscriptionStatusRepository(
    private val subscriptionStatusApi: SubscriptionStatusApi,
    private val developerAnalyticsRepository: AnalyticsReporter
) {

    suspend fun fetchSubscriptionStatus(): Result {
        return try {
            val result = subscriptionStatusApi.getUserPurchasesInfo()

            RemoteSuccessResult(result)
        } catch (e: Exception) {
            // Mapping happens first so the tracked error code and message are the ones in the
            // Result handed back to the caller.
            val rawResult = e.mapExceptionToError()
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onGetSubscriptionStatusError,
                AnalyticsParam.errorCode to rawResult.error.code.toString(),
                AnalyticsParam.errorMessage to rawResult.error.message
            )
            return rawResult
        }
    }

}
