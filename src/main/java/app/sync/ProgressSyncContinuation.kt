/*
 * Performs a silent remote sign-in; on success it wipes local progress, saves an empty
 * replay-theory list, sets the notification identity to the signed-in user and refreshes status,
 * while an error result is returned unchanged.
 */
package app.sync

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import auth.model.UserData

internal class ProgressSyncContinuation(
    private val dependencies: SyncDependencies
) {
    suspend operator fun invoke(): Result {
        val result = dependencies.authenticationService.silentRemoteUserSignIn()
        return if (result is RemoteErrorResult) {
            result
        } else if (result is RemoteSuccessResult) {
            val repo = dependencies.userProgressService.progressDatabaseRepository
            repo.clearAll()
            repo.saveReplayTheories(emptyList())
            // The success payload is cast to UserData; any other payload type throws
            // ClassCastException.
            dependencies.notificationService.setUserIdentity(result.data as UserData)
            dependencies.statusService.refreshAll()
            result
        } else {
            // Any other Result subtype is rejected with NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
        }
    }
}
