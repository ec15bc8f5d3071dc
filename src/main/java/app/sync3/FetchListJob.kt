/*
 * Runs CheckAndLoadJob for every scene id from the performance factory, all in parallel within the
 * caller's scope, and combines the results into one.
 */
package app.sync3

import app.shared.ui.findFirstSuccessOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchListJob(
    private val scope: CoroutineScope,
    private val repository: SyncCoordinator,
) {
    /**
     * awaitAll waits for every job and rethrows the first exception; the result list is then
     * passed to findFirstSuccessOrEmpty.
     */
    suspend operator fun invoke() =
        repository.appPerformanceFactory.getAllSceneIds()
            .map { sceneId -> scope.async { CheckAndLoadJob(repository = repository, index = sceneId)() } }
            .awaitAll()
            .findFirstSuccessOrEmpty()
}
