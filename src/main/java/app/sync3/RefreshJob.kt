/*
 * Checks and loads every scene id due for migration in parallel, then applies the remote config
 * only when the combined outcome is a remote success.
 */
package app.sync3

import common.successResult
import app.shared.ui.findFirstSuccessOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.result.RemoteSuccessResult
import result.Result

class RefreshJob(
    private val scope: CoroutineScope,
    private val repository: SyncCoordinator,
) {
    suspend operator fun invoke(): Result {
        // findFirstSuccessOrEmpty reduces all results to one value; if that value is not a
        // RemoteSuccessResult, apply() is skipped.
        repository.stringTableRepository.getSceneIdsToMigrate()
            .map { sceneId -> scope.async { CheckAndLoadFlowJob(repository = repository, index = sceneId)() } }
            .awaitAll()
            .findFirstSuccessOrEmpty()
            .takeIf { it is RemoteSuccessResult }
            ?.let { repository.remoteConfigRepository.apply() }
        // The caller gets success whether or not apply ran.
        return successResult()
    }
}
