/*
 * Exchanges the stored refresh token for new tokens through the refresh API and saves whichever
 * tokens the response contains.
 */
package app.auth2

import app.auth.TokenRefreshApi
import auth.model.TokenRefreshRequestBody

class AuthenticatorHandler(
    private val authTokenHolder: AuthTokenHolder,
    private val refreshApi: TokenRefreshApi,
) {

    suspend fun refreshTokens(): String? {
        // When no refresh token is stored, an empty string is sent rather than failing before the
        // request.
        val refreshToken = authTokenHolder.getRefreshToken() ?: ""
        val responseData = refreshApi.refreshToken(
            TokenRefreshRequestBody(
                refreshToken = refreshToken,
            )
        )
        responseData.accessToken?.let { authTokenHolder.saveAccessToken(it) }
        responseData.refreshToken?.let { authTokenHolder.saveRefreshToken(it) }
        // A null here makes the authenticator give up on the request.
        return responseData.accessToken
    }
}
