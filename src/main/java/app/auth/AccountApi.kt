/*
 * Declares the Retrofit calls for Google login and account deletion; both suspend and decode the
 * same login response body, which carries tokens.
 */
package app.auth

import auth.model.GoogleLoginRequestBody
import auth.model.LoginResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface AccountApi {
    @POST("api/accounts/google/login/")
    suspend fun loginWithGoogle(
        @Body body: GoogleLoginRequestBody,
    ): LoginResponseBody

    @DELETE("api/accounts/delete/")
    suspend fun deleteAccount(): LoginResponseBody
}
