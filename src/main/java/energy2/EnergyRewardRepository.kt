/*
 * Claims a daily reward through EnergyApi and turns every outcome into a Result. A success carries
 * the body's data value. A non-2xx response is decoded into an error model, reported to analytics
 * and wrapped as an UnknownError with the server's code. Exceptions thrown along the way go
 * through the shared mapper.
 */
package energy2

import config.JsonConfigs
import app.shared.ui.mapExceptionToError
import promotion.DailyRewardErrorResponseModel
import promotion.DailyRewardRequest
import app.analytics.AnalyticsReporter
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import result.Result
import app.result.UnknownError
import app.quiz.ui.AnrUtils
import kotlin.coroutines.cancellation.CancellationException

public class EnergyRewardRepository(
    private val api: EnergyApi,
    private val analyticsReporter: AnalyticsReporter,
) : EnergyRewardApi {
    /**
     * Every exception but cancellation is mapped by mapExceptionToError and reported before it is returned as the
     * result.
     */
    public override suspend fun claimReward(rewardId: Int, questionIndex: Int): Result {
        return try {
            val response = api.claimDailyReward(body = DailyRewardRequest(rewardId, questionIndex))
            if (response.isSuccessful) {
                // A successful response with a null body throws here, and that exception is
                // handled by the generic catch below.
                RemoteSuccessResult(response.body()!!.data.value)
            } else {
                // A missing error body or JSON that does not decode also throws, so that case is
                // reported from the generic catch instead.
                val errorResponse = AnrUtils.buildJson(JsonConfigs.errorResponse).decodeFromString(
                    DailyRewardErrorResponseModel.serializer(),
                    response.errorBody()?.string()!!
                )
                analyticsReporter.reportClaimDailyRewardError(
                    errorResponse.code,
                    "custom backed error ${errorResponse.code}"
                )
                RemoteErrorResult(UnknownError(code = errorResponse.code))
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the next catch would
            // turn coroutine cancellation into an error result.
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e).also {
                analyticsReporter.reportClaimDailyRewardError(it.error.code, it.error.message)
            }
        }
    }
}
