/*
 * Drives scene content refreshes. SceneContentUpdater2 asks SceneContentCheck whether a scene is
 * current and fetches through SceneContentFetcher only when needed, turning remote results into
 * local ones. SceneContentUpdatesLoader hands the first episode's scenes to SceneUpdateBatch.
 * SceneContentFetcher delegates each fetch to EnergyRefillTask within runScoped.
 */
package app.scene7

import app.adventure2.AdventureStateService
import app.async.DeveloperSettingsHandler
import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.coroutines.runScoped
import app.result.Outcomes
import app.result.Loading
import app.result.LocalErrorResult
import app.result.LocalResult
import app.result.LocalSuccessResult
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.sceneupdate.SceneContentUpdateService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SceneContentUpdater2(
    private val sceneContentLoader: SceneContentFetcher,
    private val sceneContentCheck: SceneContentCheck
) {
    /**
     * Collectors see two emissions: Loading first, then one LocalResult.
     */
    suspend fun fetchSceneContent(sceneId: Int, isForced: Boolean): Flow<LocalResult> = flow {
        emit(Loading())
        val sceneContentUpToDate =
            sceneContentCheck.isSceneContentUpToDate(sceneId, isForced)
        val localSceneContentResult = when (sceneContentUpToDate) {
            is RemoteSuccessResult -> if (sceneContentUpToDate.data as Boolean) {
                LocalSuccessResult(Unit)
            } else {
                fetchSceneContentResult(sceneId, isForced)
            }

            is RemoteErrorResult -> fetchSceneContentResult(sceneId, isForced)
        }
        emit(localSceneContentResult)
    }

    /**
     * The remote payload is dropped: any success becomes LocalSuccessResult(Unit), and an error
     * keeps its error value.
     */
    suspend fun fetchSceneContentResult(sceneId: Int, isForced: Boolean): LocalResult {
        return when (val result = sceneContentLoader.fetchSceneContent(sceneId, isForced)) {
            is RemoteErrorResult -> LocalErrorResult(result.error)
            is RemoteSuccessResult -> LocalSuccessResult(Unit)
        }
    }
}

class SceneContentUpdatesLoader(
    val sceneContentUpdateService: SceneContentUpdateService,
    private val adventureStateService: AdventureStateService
) {
    /**
     * Scans through all sceneContent and check if it needs to updated
     */
    suspend fun loadSceneContentUpdates(): Result {
        // Only the first season's first episode is scanned, and a missing season or episode yields
        // Outcomes.empty().
        val episode =
            adventureStateService.getSeasons().firstOrNull()?.episodes?.firstOrNull()

            ?: return Outcomes.empty()

        val introductionSceneContent =
            episode.chapters.firstOrNull { it is IntroductionChapter }?.children ?: return Outcomes.empty()
        val storeSceneContent =
            episode.chapters.firstOrNull { it is DefaultChapter }?.children?.firstOrNull()

        // Store content comes first, followed by the introduction children. The store entry may be
        // absent, but the introduction chapter must exist.
        val allSceneContent = listOfNotNull(storeSceneContent) + introductionSceneContent
        if (allSceneContent.isEmpty()) return Outcomes.empty()
        // coroutineScope suspends until every coroutine started in it has finished. A null batch
        // outcome becomes Outcomes.empty().
        val updateSuccessful = coroutineScope { with(SceneUpdateBatch(allSceneContent, this@SceneContentUpdatesLoader)) { run() } }

        return updateSuccessful ?: Outcomes.empty()
    }
}

class SceneContentFetcher(
    val sceneContentUpdateService: SceneContentUpdateService,
    val sceneLoadTracker: DeveloperSettingsHandler
) {
    suspend fun fetchSceneContent(sceneId: Int, isForced: Boolean): Result = runScoped {
        EnergyRefillTask(this@SceneContentFetcher, isForced, sceneId)()
    }
}
