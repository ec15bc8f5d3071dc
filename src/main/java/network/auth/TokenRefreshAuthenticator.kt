package network.auth

import app.auth2.AuthenticatorHandler
import kotlinx.coroutines.runBlocking
import x40.b_2
import x40.c0_2
import x40.g0_2
import x40.j0_2

class TokenRefreshAuthenticator(
    private val authenticatorHandler: AuthenticatorHandler
) : b_2 {
    /**
     * Always returns null, whether or not the refresh succeeds.
     */
    override fun G(route: j0_2?, response: g0_2): c0_2? {
        // A refresh runs only when J is 401.
        if (response.J == 401) {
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
