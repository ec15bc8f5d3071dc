/*
 * Sends a use alert for an id through UseAlertApi and turns the outcome into a Result, reporting
 * failures to analytics before mapping them to an error.
 */
package app.energy.alert

import alert.network.UseAlertNetworkModel
import app.analytics.AnalyticsReporter
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import kotlin.coroutines.cancellation.CancellationException

class UseAlertRepository(private val api: UseAlertApi, private val analytics: AnalyticsReporter) {

    /**
     * Any exception but cancellation becomes an error result instead of propagating; success always carries Unit.
     */
    suspend fun sendUseAlert(alertId: Int): Result = try {
            api.postUseAlert(UseAlertNetworkModel(alertId))
            RemoteSuccessResult(Unit)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still stops the caller instead of being reported
            // and returned as a failed send.
            throw e
        } catch (e: java.lang.Exception) {
            // A null exception message is reported as an empty string.
            val errorMsg = e.message.orEmpty()
            analytics.analytics.trackEvent(AnalyticsEvent.onGiftClaimError, Pair(AnalyticsParam.errorMessage, errorMsg))
            e.mapExceptionToError()
        }
}
