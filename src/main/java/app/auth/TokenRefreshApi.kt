/*
 * Declares one Retrofit POST that sends a token refresh request body and decodes the refresh
 * response.
 */
package app.auth

import auth.model.TokenRefreshRequestBody
import auth.model.TokenRefreshResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenRefreshApi {
    @POST("api/accounts/token/refresh/")
    suspend fun refreshToken(
        @Body body: TokenRefreshRequestBody,
    ): TokenRefreshResponseBody
}
