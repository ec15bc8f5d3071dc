/*
 * Retries a request once, after a two-second pause, when the response code is 401 or higher. The
 * retried response is returned if its code is below 401. Otherwise the failing response's code and
 * message are kept with an empty body.
 */
package app.auth2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RetryInterceptor : Interceptor {

    private var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code >= 401) {
            // retryCount is a field of the interceptor instance, so every call through it shares
            // this limit.
            if (retryCount < 1) {
                Thread.sleep(2000)
                retryCount++
                response.close()
                // Runs the call once more; its response is returned if it succeeds
                val retried = chain.call().clone().execute()
                if (retried.code < 401) return retried
                retried.close()
            }
            // The original body was already closed, so an empty body takes its place.
            return response.newBuilder()
                .code(response.code)
                .message(response.message)
                .body("".toResponseBody())
                .build()
        }

        return response
    }
}
