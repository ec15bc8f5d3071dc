/*
 * Fetches downloads through the streaming API and wraps the outcome in a Result. Success holds the
 * body's byte stream. A missing body gives an empty-data error, and an exception gives a mapped
 * error. Each failure is reported to analytics with its code, URL and message.
 * CancellationException is rethrown, so coroutine cancellation never becomes an error result.
 */
package app.download2

import app.analytics.AnalyticsReporter
import app.result.EmptyDataError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import kotlin.coroutines.cancellation.CancellationException

class DownloadRepository(
    private val fileDownloadApi: FileDownloadApi,
    private val developerAnalyticsRepository: AnalyticsReporter,
) {

    suspend fun loadMusic(): Result =
        try {
            // With @Streaming the body is not buffered in memory, so the returned stream stays
            // open for the caller to read and close.
            val response = fileDownloadApi.fetchMusic()
            // Retrofit leaves body() null for non-2xx responses, so HTTP errors take the
            // EmptyDataError branch and report the response code.
            response.body()?.let { responseBody ->
                RemoteSuccessResult(responseBody.byteStream())
            } ?: RemoteErrorResult(EmptyDataError().also {
                developerAnalyticsRepository.reportMediaFileDownloadError(
                    errorCode = response.code(),
                    fileUrl = "/api/music",
                    errorMessage = response.message()
                )
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e).also { error ->
                developerAnalyticsRepository.reportMediaFileDownloadError(
                    errorCode = error.error.code,
                    fileUrl = "/api/music",
                    errorMessage = error.error.message
                )
            }
        }

    suspend fun downloadFile(url: String): Result =
        try {
            // Same flow as loadMusic, but the caller's URL is requested and also reported as
            // fileUrl.
            val response = fileDownloadApi.downloadFile(url)
            response.body()?.let { responseBody ->
                RemoteSuccessResult(responseBody.byteStream())
            } ?: RemoteErrorResult(EmptyDataError().also {
                developerAnalyticsRepository.reportMediaFileDownloadError(
                    errorCode = response.code(),
                    fileUrl = url,
                    errorMessage = response.message()
                )
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapExceptionToError(e).also { error ->
                developerAnalyticsRepository.reportMediaFileDownloadError(
                    errorCode = error.error.code,
                    fileUrl = url,
                    errorMessage = error.error.message
                )
            }
        }
}
