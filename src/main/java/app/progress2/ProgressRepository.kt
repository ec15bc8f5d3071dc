/*
 * Wraps each ProgressApi call so that callers get a Result rather than an exception. A success is
 * wrapped in RemoteSuccessResult. Any other failure is mapped through mapExceptionToError and
 * logged to AnalyticsTracker under that call's error event. Coroutine cancellation is rethrown
 * unchanged. Fetching progress also checks the completed scenes for gaps through
 * ProgressSceneFilter, and if it finds any it reports them to AnalyticsReporter with the user id
 * read from the access token.
 */
package app.progress2

import app.analytics.AnalyticsReporter
import app.auth2.AuthTokenHolder
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import com.prinolix.ed.network.utils.retrofit.getUserIdFromJwt
import progress.network.AddWordRequestBody
import progress.network.CompleteSceneRequestBody
import progress.network.ProgressNetworkModel
import progress.network.RemoveWordRequestBody
import kotlin.coroutines.cancellation.CancellationException

class ProgressRepository(
    private val service: ProgressApi,
    private val analyticsReporter: AnalyticsReporter,
    private val authTokenProvider: AuthTokenHolder,
) {

    /**
     * The request has no response body, so success is returned as RemoteSuccessResult(Unit).
     */
    suspend fun addWord(
        wordId: Int,
    ): Result {
        return try {
            service.addWord(
                AddWordRequestBody(wordId)
            )
            RemoteSuccessResult(Unit)
        } catch (e: CancellationException) {
            // This catch must stay above the Exception catch: CancellationException is an
            // Exception and would otherwise become an error result and be logged as a server
            // failure.
            throw e
        } catch (e: Exception) {
            // The mapped error is returned as the Result, and it also supplies the code and
            // message sent with the analytics event.
            e.mapExceptionToError().also { error ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onServerAddToPersonalRequestError,
                    Pair(AnalyticsParam.wordId, wordId.toString()),
                    Pair(AnalyticsParam.errorCode, error.error.code.toString()),
                    Pair(AnalyticsParam.errorMessage, error.error.message),
                )
            }
        }
    }

    /**
     * Works like addWord, but sends a DELETE and logs the remove-specific event.
     */
    suspend fun removeWord(
        wordId: Int,
    ): Result {
        return try {
            service.removeWord(
                RemoveWordRequestBody(wordId)
            )
            RemoteSuccessResult(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.mapExceptionToError().also { error ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onServerRemoveFromPersonalRequestError,
                    Pair(AnalyticsParam.wordId, wordId.toString()),
                    Pair(AnalyticsParam.errorCode, error.error.code.toString()),
                    Pair(AnalyticsParam.errorMessage, error.error.message),
                )
            }
        }
    }

    suspend fun getProgress(): Result {
        return try {
            val result = service.getProgress()
                .let { RemoteSuccessResult(it) }
            // report scenes missing between the completed ones
            val missingSceneIds = ProgressSceneFilter.getMissingSceneIds((result.data as ProgressNetworkModel).completedScenes)
            if (missingSceneIds.isNotEmpty()) {
                val jwt = authTokenProvider.getAccessToken()
                // A null token is passed on as an empty string and a null user id is reported as
                // an empty string, so the gap report is sent even without a known user.
                val userId = getUserIdFromJwt(jwt ?: "")
                analyticsReporter.reportBrokenUserProgress(userId ?: "", missingSceneIds)
            }
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.mapExceptionToError().also { error ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onServerGetProgressRequestError,
                    Pair(AnalyticsParam.errorCode, error.error.code.toString()),
                    Pair(AnalyticsParam.errorMessage, error.error.message),
                )
            }
        }
    }

    /**
     * Unlike the word calls, this keeps the response body, and on failure it logs the scene id
     * from the request.
     */
    suspend fun completeScene(
        requestBody: CompleteSceneRequestBody,
    ): Result {
        return try {
            service.completeScene(
                requestBody
            )
                .let {
                    RemoteSuccessResult(it)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.mapExceptionToError().also { error ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onServerCompleteSceneRequestError,
                    Pair(AnalyticsParam.sceneId, requestBody.sceneId.toString()),
                    Pair(AnalyticsParam.errorCode, error.error.code.toString()),
                    Pair(AnalyticsParam.errorMessage, error.error.message),
                )
            }
        }
    }
}
