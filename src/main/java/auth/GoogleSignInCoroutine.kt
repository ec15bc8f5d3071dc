/*
 * Runs the Google sign-in request and, only on RemoteSuccessResult, clears pending socket work and
 * records a GOOGLE sign-in; the result is returned either way.
 */
package auth

import auth.model.UserData
import app.result.RemoteSuccessResult
import result.Result

suspend fun AuthViewModel.googleSignInCoroutine(requestId: String, refresh: Boolean): Result {
    val remoteData = repository.api.signInWithGoogle(requestId, refresh)
    if (remoteData is RemoteSuccessResult) {
        this.clearPending()
        this.recordSignIn(remoteData.data as UserData, SignInMethod.GOOGLE)
    }
    return remoteData
}
