/*
 * Makes the same silent request but clears pending socket work only after success, then records a
 * SILENT sign-in.
 */
package auth

import auth.model.UserData
import app.result.RemoteSuccessResult
import result.Result

suspend fun AuthViewModel.silentTokenSignInCoroutine(): Result {
    val remoteData = repository.api.silentSignIn()
    if (remoteData is RemoteSuccessResult) {
        this.clearPending()
        this.recordSignIn(remoteData.data as UserData, SignInMethod.SILENT)
    }
    return remoteData
}
