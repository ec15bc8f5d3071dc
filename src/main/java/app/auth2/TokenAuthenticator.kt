/*
 * Handles 401 responses for OkHttp by refreshing the tokens and replaying the request with the new
 * bearer token. The suspend refresh runs inside runBlocking on OkHttp's calling thread. If the
 * refresh returns no token, null ends authentication. Failures are reported to analytics with the
 * error code, the message and a user id parsed from the refresh token, and then also end with
 * null.
 */
package app.auth2

import app.analytics.AnalyticsReporter
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import com.prinolix.ed.network.utils.retrofit.getUserIdFromJwt
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

class TokenAuthenticator(
    private val prinolixAuthenticatorHandler: AuthenticatorHandler,
    private val authTokenHolder: AuthTokenHolder,
    private val developerAnalyticsRepository: AnalyticsReporter,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401) {
            // Read before refreshing, so analytics gets the user id of the token that was actually
            // sent, even if the refresh replaces it.
            val refreshToken = authTokenHolder.getRefreshToken()
            try {
                return runBlocking {
                    // A null from refreshTokens makes let return null, so OkHttp stops retrying
                    // and hands back the 401 response.
                    prinolixAuthenticatorHandler.refreshTokens()?.let {
                        response.request.newBuilder()
                            .header("Authorization", "Bearer $it")
                            .build()
                    }
                }
            } catch (error: Exception) {
                val errorEvent = mapExceptionToError(error)
                developerAnalyticsRepository.analytics.trackEvent(
                    AnalyticsEvent.onServerRefreshRequestError,
                    AnalyticsParam.errorCode to errorEvent.error.code.toString(),
                    AnalyticsParam.errorMessage to (errorEvent.error.message
                        ?: "null blyad"),
                    AnalyticsParam.userId to (refreshToken?.let { getUserIdFromJwt(refreshToken) }
                        ?: "null blyad")
                )
                if (error is HttpException) {
                    // Refresh request rejected with 401 or 404: stop re-authenticating
                    if (error.code() == 401 || error.code() == 404) return null
                }
            }
        }

        // Non-401 responses, and refresh errors other than 401 or 404, return null so the request
        // is not resent with the same token.
        return null
    }
}
