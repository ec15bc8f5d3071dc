/*
 * Clears pending socket work before the silent request, whatever its outcome, then records a
 * SILENT sign-in only on success.
 */
package auth

import auth.model.UserData
import app.result.RemoteSuccessResult
import result.Result

suspend fun AuthViewModel.silentSignInCoroutine(): Result {
    this.clearPending()
    val remoteData = repository.api.silentSignIn()
    if (remoteData is RemoteSuccessResult) {
        this.recordSignIn(remoteData.data as UserData, SignInMethod.SILENT)
    }
    return remoteData
}
