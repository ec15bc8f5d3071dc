/*
 * Fetches the season list and one season's final-quiz data through SeasonsApi, and wraps each
 * response in RemoteSuccessResult. Both calls build a query map that includes the icon scale of
 * the current screen size class. On failure, each call maps the exception to an error result,
 * reports its code and message as an analytics event, and returns that result instead of throwing.
 */
package app.reward2

import adventure.SeasonNetwork
import adventure.JaltaLorNetwork
import app.analytics.AnalyticsReporter
import app.analytics3.ScreenSizeClassifier
import app.result.RemoteSuccessResult
import app.result.Result
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.shared.ui.mapExceptionToError
import kotlin.coroutines.cancellation.CancellationException

class SeasonsRepository(
    private val seasonsApi: SeasonsApi,
    private val screenSizeService: ScreenSizeClassifier,
    private val developerAnalyticsRepository: AnalyticsReporter
) {

    suspend fun getJaltaLor(
        seasonId: Int,
        lcid: String
    ): Result {
        return try {
            val request = mapOf(
                "season_id" to seasonId.toString(),
                "lcid" to lcid,
                "icons_scale" to screenSizeService.screenSize.iconsScale
            )
            val response = seasonsApi.getJaltaLor(request)
            RemoteSuccessResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The error result from mapExceptionToError supplies the code and message for
            // tracking. The caller receives that same result object.
            val errorResult = mapExceptionToError(e)
            val appError = errorResult.error
            val code = appError.code
            val message = appError.message
            // The quiz error event also carries the season id, which ties the failure to a season.
            // The seasons error event below has no such parameter.
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onJaltaLorDataRequestError,
                AnalyticsParam.seasonId to seasonId.toString(),
                AnalyticsParam.errorCode to code.toString(),
                AnalyticsParam.errorMessage to message
            )
            errorResult
        }
    }

    suspend fun getSeasons(lcid:String): Result {
        return try {
            val request = mapOf(
                "lcid" to lcid,
                "icons_scale" to screenSizeService.screenSize.iconsScale,
                "list" to "-1"
            )
            val response = seasonsApi.getSeasons(request)
            RemoteSuccessResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val errorResult = mapExceptionToError(e)
            val appError = errorResult.error
            val code = appError.code
            val message = appError.message
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onAdventureRequestError,
                AnalyticsParam.errorCode to code.toString(),
                AnalyticsParam.errorMessage to message
            )
            errorResult
        }
    }
}
