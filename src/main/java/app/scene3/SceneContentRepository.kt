/*
 * Downloads a scene's content and media on demand and passes the outcome to waiting callers. When
 * the version checker returns null, startLoading registers a shared flow for the scene id in
 * pendingLoads and launches fetchScene on the IO scope. fetchScene downloads the content in the
 * language chosen by getLanguage, runs SceneContentLoader, clears the pending entry, and returns
 * the result, which is then emitted into that flow.
 */
package app.scene3

import app.analytics.AnalyticsReporter
import app.content.versions.ContentVersionProvider
import app.icon.FileDownloader
import app.localization3.LocalizationSceneChecker
import app.result.Outcomes
import app.pairing.SceneContentNetworkRepository
import app.preferences2.AppSharedPreferencesRepository
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene4.SceneContentDatabaseRepository
import app.scene.network.SceneContentNetwork
import app.scene7.SceneVersionChecker
import app.sceneupdate.SceneContentUpdateService
import app.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class SceneContentRepository(
    ioDispatcher: CoroutineDispatcher,
    private val sceneContentNetworkRepository: SceneContentNetworkRepository,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    internal val userRepository: FileDownloader,
    internal val remoteConfigRepository: ContentVersionProvider,
    internal val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    private val accessRepository: SceneVersionChecker,
    internal val developerAnalyticsRepository: AnalyticsReporter,
    private val localizationSceneChecker: LocalizationSceneChecker
) : SceneContentUpdateService {
    private val ioScope = CoroutineScope(ioDispatcher)
    /**
     * Holds scene ids with a load in flight. putIfAbsent makes the check and the insert one atomic
     * step, so concurrent calls start at most one load per id.
     */
    internal val pendingLoads = ConcurrentHashMap<Int, MutableSharedFlow<Result>>()

    internal suspend fun fetchScene(sceneId: Int): Result {
        val sceneResult = sceneContentNetworkRepository.network.downloadSceneContent(
            sceneId,
            getLanguage(sceneId)
        )
        // An error result is returned unchanged. A success's data must be a SceneContentNetwork,
        // or the cast throws.
        val result = when (sceneResult) {
            is RemoteErrorResult -> sceneResult
            is RemoteSuccessResult -> sceneResult.data.let { sceneData ->
                coroutineScope {
                    // The scene's media files are fetched before the scene content is stored.
                    SceneContentLoader(this@SceneContentRepository, sceneData as SceneContentNetwork).load(this)
                }
            }
        }
        // This runs before startLoading emits the result, so a new load for the same id can be
        // registered while this result is still being delivered.
        pendingLoads.remove(sceneId)
        return result
    }

    fun startLoading(sceneId: Int): Boolean {
        val loadResults = MutableSharedFlow<Result>()
        if (pendingLoads.putIfAbsent(sceneId, loadResults) != null) return false
        ioScope.launch {
            loadResults.emit(fetchScene(sceneId))
        }

        return true
    }

    /**
     * Only scenes the checker reports as unsupported use the saved content language, falling back
     * to "en" when none is saved; every other scene gets "en".
     */
    suspend fun getLanguage(sceneId: Int) =
        if (localizationSceneChecker.isUnsupportedScene(sceneId)) appSharedPreferencesRepository.getContentLanguage()
            ?: "en" else "en"

    /**
     * The result of the load in flight for [sceneId] (SceneFlowSubscriber), or a success when none
     * is; the flow ends after that one result.
     */
    fun subscribeForLoading(sceneId: Int): Flow<SceneContentResult> =
        flow<SceneContentResult> { SceneFlowSubscriber(this@SceneContentRepository, sceneId).subscribe(this) }.take(1)

    suspend fun loadIfNeeded(sceneId: Int): Boolean = when (accessRepository.ensureSceneContentCurrent(sceneId)) {
        null -> startLoading(sceneId)
        else -> false
    }

    /**
     * Waits for a result only when this call started the load. When the content is current or a
     * load is already pending, it returns Outcomes.empty() at once.
     */
    override suspend fun fetchSceneContent(sceneId: Int): Result = if (loadIfNeeded(sceneId)) {
        AppUtils.awaitValue(subscribeForLoading(sceneId))
    } else Outcomes.empty()


}
