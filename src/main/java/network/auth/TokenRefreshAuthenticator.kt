package network.auth

import app.auth2.AuthenticatorHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticator(
    private val authenticatorHandler: AuthenticatorHandler
) : Authenticator {
    /**
     * Always returns null, whether or not the refresh succeeds.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A refresh runs only when the code is 401.
        if (response.code == 401) {
            try {
                // Blocks the calling thread until refreshTokens finishes.
                runBlocking {
                    authenticatorHandler.refreshTokens()
                }
            } catch (e: Exception) {
                // A failed refresh is ignored
            }
        }
        return null
    }
}
