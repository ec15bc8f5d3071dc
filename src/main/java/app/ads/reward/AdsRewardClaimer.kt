/*
 * Claims the ad-watching energy reward through a single GET request and turns the outcome into a
 * Result, logging failures to analytics.
 */
package app.ads.reward

import app.analytics.AnalyticsReporter
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class AdsRewardClaimer
    @Inject
    constructor(
        private val adsRewardApi: AdsRewardApi,
        private val developerAnalytics: AnalyticsReporter,
    ) {
        // Success carries Unit. Any Exception but cancellation from the request becomes a mapped error result, and
        // its code and message are logged first.
        suspend fun claimAdsReward(): Result {
            return try {
                // The call returns nothing, so reaching the next line is the only sign of success.
                adsRewardApi.fetchEnergyForAdvertising()
                RemoteSuccessResult(Unit)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller's coroutine stops it instead of becoming
                // an error result.
                throw e
            } catch (exception: Exception) {
                // also hands back the mapped result unchanged once the log call is done.
                mapExceptionToError(exception).also { errorResult ->
                    val errorModel = errorResult.error
                    val errorMessage = errorModel.message
                    val errorCode = errorModel.code
                    developerAnalytics.logServerRewardFromAdsRequestError(
                        errorCode = errorCode,
                        errorMessage = errorMessage,
                    )
                }
            }
        }
    }
