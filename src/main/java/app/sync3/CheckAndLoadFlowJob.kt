/*
 * Asks the account remote repository to start loading one index; if startLoading returns true,
 * waits for the loading flow's final result, otherwise returns success at once.
 */
package app.sync3

import common.successResult
import kotlinx.coroutines.flow.last
import result.Result

class CheckAndLoadFlowJob(private val repository: SyncCoordinator, private val index: Int) {
    suspend operator fun invoke(): Result {
        val source = repository.accountRemoteRepository
        return if (source.startLoading(index))
            // last() suspends until the flow completes and throws if the flow emitted nothing.
            source.subscribeForLoading(index).last()
        else
            successResult()
    }
}
