/*
 * Signs in with the given email and boolean flag, then checks the remote scene list against
 * locally stored scene progress. After a successful sign-in it sets the notification identity and
 * refreshes status before fetching the remote list. A longer remote list yields a HasProgressError
 * result; otherwise the data store is reset and a success outcome is returned.
 */
package app.sync

import app.result.Outcomes
import app.result.HasProgressError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import auth.model.UserData

internal class RemoteListCheckContinuation(
    private val services: SyncServices,
    private val email: String,
    private val password: Boolean
) {
    suspend operator fun invoke(): Result {
        val authResult = services.authenticationService.fakeUserSignIn(email, password)
        // Local progress is read before the sign-in result is checked, so this read happens even
        // when sign-in fails.
        val initial = services.progressRepository.getAllSceneProgress()
        if (authResult is RemoteErrorResult) {
            return authResult
        } else if (authResult !is RemoteSuccessResult) {
            throw NoWhenBranchMatchedException()
        }
        val user = authResult.data as UserData
        services.notificationService.setUserIdentity(user)
        services.statusService.refreshAll()
        val remoteResult = services.progressService.loadSceneList()
        return if (remoteResult is RemoteErrorResult) {
            remoteResult
        } else if (remoteResult is RemoteSuccessResult) {
            val remoteList = remoteResult.data as List<*>
            // More remote entries than were stored locally is reported as an error
            if (remoteList.size > initial.size) {
                RemoteErrorResult(HasProgressError())
            } else {
                services.dataStore.reset()
                Outcomes.success()
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
