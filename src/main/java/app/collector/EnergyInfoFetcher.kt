package app.collector

import app.analytics.AnalyticsReporter
import kotlin.coroutines.cancellation.CancellationException
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam

class EnergyInfoFetcher(
    private val energyAppInfoApi: EnergyAppInfoApi,
    private val developerAnalyticsRepository: AnalyticsReporter
) {
    /**
     * This never throws an Exception to the caller, except cancellation. A failure is mapped, reported to analytics
     * with its code and message, and returned as the error result.
     */
    suspend fun fetchEnergyInfo(): Result {
        return try {
            RemoteSuccessResult(energyAppInfoApi.getEnergyInfo())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = mapExceptionToError(e)
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onGetDailyRewardDataError,
                Pair(AnalyticsParam.errorCode, error.error.code.toString()),
                Pair(AnalyticsParam.errorMessage, error.error.message)
            )
            error
        }
    }
}
