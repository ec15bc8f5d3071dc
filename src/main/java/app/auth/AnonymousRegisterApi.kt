/*
 * Declares one Retrofit POST that registers an anonymous account, sending caller-built headers and
 * no body.
 */
package app.auth

import auth.model.LoginResponseBody
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AnonymousRegisterApi {
    @POST("api/accounts/register/anonymous/")
    suspend fun registerAnonymous(
        @HeaderMap headers: Map<String, String>,
    ): LoginResponseBody
}
