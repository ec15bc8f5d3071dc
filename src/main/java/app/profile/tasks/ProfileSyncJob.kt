/*
 * Calls the connectivity repository once and reacts to its result: a failure caused by no
 * connection shows the no-internet message, and any other failure shows an error with retry.
 */
package app.profile.tasks

import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.profile.ProfileScreenViewModel

/** Profile sync; unknown errors are shown with a retry action. */
class ProfileSyncJob(private val model: ProfileScreenViewModel) {
    suspend fun run() {
        val res = model.connectivityRepository.f()
        when (res) {
            is RemoteSuccessResult -> {}
            is RemoteErrorResult ->
                if (res.error is NoConnectionError) model.showNoInternetError()
                else {
                    // Retrying calls sync on the view model again.
                    model.showUnknownErrorWithRetry { model.sync() }
                }
        }
        model.isLoading.value = false
    }
}
