package network.auth

import app.auth2.AuthTokenHolder
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val authTokenHolder: AuthTokenHolder
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val urlBuilder = originalRequest.url.newBuilder()
        // The token is read from authTokenHolder on every call, so requests after a refresh carry
        // the new value.
        urlBuilder.addQueryParameter("token", authTokenHolder.getAccessToken())
        val modifiedUrl = urlBuilder.build()

        // Rebuilds the request with the new URL, keeping method, headers, body and tags
        // newBuilder keeps the tags; the new request never shares a tag map with originalRequest.
        val newRequest = originalRequest.newBuilder()
            .url(modifiedUrl)
            .build()

        // Only the rebuilt request is passed on.
        return chain.proceed(newRequest)
    }
}
