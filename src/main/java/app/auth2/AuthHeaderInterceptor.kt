/*
 * Adds a bearer Authorization header from the stored access token to each outgoing request, and
 * sends requests unchanged when no token is stored.
 */
package app.auth2

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val authTokenHolder: AuthTokenHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request
            .newBuilder()
        val token = authTokenHolder.getAccessToken()
        if (token != null) {
            // header() replaces any existing Authorization value instead of adding a second one.
            requestBuilder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(requestBuilder.build())
    }
}
