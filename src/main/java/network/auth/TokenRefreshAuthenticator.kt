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
     * Returns a request sent with a Bearer header again with the new access token, or null when
     * the refresh fails or yields no token.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A refresh runs only when the code is 401.
        if (response.code == 401) {
            try {
                // Blocks the calling thread until refreshTokens finishes.
                return runBlocking {
                    authenticatorHandler.refreshTokens()
                }?.takeIf { response.request.header("Authorization") != null }
                    ?.let { response.request.newBuilder().header("Authorization", "Bearer $it").build() }
            } catch (e: Exception) {
                // A failed refresh is ignored
            }
        }
        return null
    }
}
