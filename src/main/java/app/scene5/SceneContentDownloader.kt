/*
 * Downloads one scene's content, building the query from the group id, the language tag and the
 * device's icon scale. It hands back a Result, so callers never receive a non-cancellation
 * Exception.
 */
package app.scene5

import app.analytics.AnalyticsReporter
import app.analytics3.ScreenSizeClassifier
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class SceneContentDownloader
    @Inject
    constructor(
        private val sceneContentApi: SceneContentApi,
        private val screenSizeService: ScreenSizeClassifier,
        private val developerAnalytics: AnalyticsReporter,
    ) {
        // Returns the downloaded scene on success. On any Exception other than cancellation it logs the error code and
        // message with groupId as the scene id, then returns the mapped error.
        suspend fun downloadSceneContent(
            groupId: Int,
            languageTag: String,
        ): Result {
            return try {
                // The map is built inside the try, so a failure while reading the icon scale is
                // also mapped and logged. For example, groupId 42 with tag "en" sends
                // sub-chapter_id=42 and lcid=en.
                val queryParams =
                    mapOf(
                        "sub-chapter_id" to groupId.toString(),
                        "lcid" to languageTag,
                        "icons_scale" to screenSizeService.screenSize.iconsScale,
                    )
                RemoteSuccessResult(sceneContentApi.fetchSceneContent(queryParams))
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a download error.
                throw e
            } catch (e: Exception) {
                mapExceptionToError(e).also { errorResult ->
                    val errorModel = errorResult.error

                    // Logged before the mapped result is returned.
                    developerAnalytics.logSceneContentDownloadError(
                        sceneId = groupId,
                        errorCode = errorModel.code,
                        errorMessage = errorModel.message,
                    )
                }
            }
        }
    }
