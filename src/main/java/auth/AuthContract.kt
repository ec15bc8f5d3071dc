package auth

import app.result.Result
import kotlinx.coroutines.flow.MutableStateFlow

/** What the sync and progress services need of the account: its state and the sign-ins they run. */
interface AuthContract {
    val authState: MutableStateFlow<AuthState>

    /** Signs in again with the stored tokens. */
    suspend fun silentTokenSignIn(): Result

    /** Registers or signs in the anonymous account on the server. */
    suspend fun silentRemoteUserSignIn(): Result

    /** Signs in with the given account credential, as the developer tools do. */
    suspend fun fakeUserSignIn(email: String, password: Boolean): Result
}
