/*
 * Fetches scene content for every unlocked scene id in parallel within the caller's scope, and
 * reports success once every fetch has finished.
 */
package app.sync3

import common.successResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchAllItemsJob(
    private val scope: CoroutineScope,
    private val repository: SyncCoordinator,
) {
    /**
     * The fetch results are discarded, so only an exception rethrown by awaitAll stops the success
     * result; an empty id list succeeds at once.
     */
    suspend operator fun invoke() = repository.contentLanguageIdsObtainer.getUnlockedSceneIds()
        .map { sceneId -> scope.async { FetchItemJob(repository = repository, index = sceneId)() } }
        .awaitAll()
        .let { successResult() }
}
