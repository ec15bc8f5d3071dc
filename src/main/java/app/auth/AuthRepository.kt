/*
 * Sits between the Retrofit account APIs and its callers: anonymous sign-in goes through
 * AnonymousRegisterApi with a JWT header, while Google sign-in and deletion go through AccountApi.
 * Every response is reduced to a Result holding UserData, built from the response's nullable
 * profile and push-messaging data. AuthTokenHolder is the shared state that all three calls write
 * to. A private helper for each call picks the analytics event reported when that call fails.
 */
package app.auth

import android.content.Context
import app.analytics.AnalyticsReporter
import app.auth2.AuthTokenHolder
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import auth.model.GoogleLoginRequestBody
import auth.model.UserData
import com.prinolix.ed.network.utils.retrofit.createJwt
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the account endpoints. Each call saves the returned refresh and access tokens on success,
 * or turns any exception but cancellation into an error Result and logs its code and message.
 */
class AuthRepository(
    private val loginApi: AnonymousRegisterApi,
    private val authenticationApi: AccountApi,
    private val authTokenHolder: AuthTokenHolder,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val context: Context,
) {
    /**
     * Returns UserData with only userId and the OneSignal ids; a missing profile or oneSignalData
     * leaves those fields null.
     */
    suspend fun deleteAccount(): Result {
        return try {
            val data = authenticationApi.deleteAccount()
            // The token saves sit inside the try, so a failure while storing them is also mapped
            // and reported as a delete error.
            authTokenHolder.saveRefreshToken(data.token.refreshToken)
            authTokenHolder.saveAccessToken(data.token.accessToken)
            RemoteSuccessResult(
                UserData(
                    userId = data.profile?.userId,
                    oneSignalUserId = data.oneSignalData?.userId,
                    oneSignalUserHash = data.oneSignalData?.userHash,
                ),
            )
        } catch (e: CancellationException) {
            // Rethrown before the general catch, because catching Exception would otherwise
            // swallow coroutine cancellation as an ordinary error and the caller would keep
            // running.
            throw e
        } catch (error: Exception) {
            // Any Exception but cancellation becomes the mapped error. That same object is returned after its code
            // and message are sent to analytics.
            mapExceptionToError(error).also {
                onServerDeleteAccountRequestError(
                    it.error.code.toString(),
                    it.error.message,
                )
            }
        }
    }

    /**
     * The reward flag picks the source sent with the Google token; for example, reward = true
     * sends GoogleLoginRequestBody(authToken, "reward_login") and false sends "default". Unlike
     * the other calls, the result also carries email and the username as displayedName.
     */
    suspend fun signInWithGoogle(
        authToken: String,
        reward: Boolean,
    ): Result {
        return try {
            val data =
                authenticationApi.loginWithGoogle(
                    GoogleLoginRequestBody(
                        authToken,
                        if (reward) REWARD_LOGIN_SOURCE else DEFAULT_SOURCE,
                    ),
                )
            // Refresh is saved before access, so if the access save throws, the new refresh token
            // is already stored and the call still returns an error.
            authTokenHolder.saveRefreshToken(data.token.refreshToken)
            authTokenHolder.saveAccessToken(data.token.accessToken)
            RemoteSuccessResult(
                UserData(
                    userId = data.profile?.userId,
                    email = data.profile?.email,
                    displayedName = data.profile?.username,
                    oneSignalUserId = data.oneSignalData?.userId,
                    oneSignalUserHash = data.oneSignalData?.userHash,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            // Reported under the Google sign-in event; the mapped error object itself is what the
            // call returns.
            mapExceptionToError(error).also {
                onServerSignInWithGoogleRequestError(
                    it.error.code.toString(),
                    it.error.message,
                )
            }
        }
    }

    /**
     * Signs in without user input: the request has no body, only an Authorization header built
     * here.
     */
    suspend fun silentSignIn(): Result {
        return try {
            // The header value is the JWTA scheme word followed by a JWT that createJwt builds
            // from the context; an exception while building it is caught below, like a network
            // failure.
            val headers = mapOf("Authorization" to "JWTA ${createJwt(context)}")
            val data = loginApi.registerAnonymous(headers)
            authTokenHolder.saveRefreshToken(data.token.refreshToken)
            authTokenHolder.saveAccessToken(data.token.accessToken)
            RemoteSuccessResult(
                UserData(
                    userId = data.profile?.userId,
                    oneSignalUserId = data.oneSignalData?.userId,
                    oneSignalUserHash = data.oneSignalData?.userHash,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            // Failures here go to the silent sign-in event, with the mapped error returned to the
            // caller.
            mapExceptionToError(error).also {
                onServerSilentSignInRequestError(
                    it.error.code.toString(),
                    it.error.message,
                )
            }
        }
    }

    /**
     * The three helpers differ only in the event name; the code arrives as a string because each
     * caller converts it with toString.
     */
    private fun onServerDeleteAccountRequestError(
        errorCode: String,
        errorMessage: String,
    ) {
        developerAnalyticsRepository.analytics.trackEvent(
            AnalyticsEvent.onServerDeleteAccountRequestError,
            AnalyticsParam.errorCode to errorCode,
            AnalyticsParam.errorMessage to errorMessage,
        )
    }

    private fun onServerSignInWithGoogleRequestError(
        errorCode: String,
        errorMessage: String,
    ) {
        developerAnalyticsRepository.analytics.trackEvent(
            AnalyticsEvent.onServerSignInWithGoogleRequestError,
            AnalyticsParam.errorCode to errorCode,
            AnalyticsParam.errorMessage to errorMessage,
        )
    }

    private fun onServerSilentSignInRequestError(
        errorCode: String,
        errorMessage: String,
    ) {
        developerAnalyticsRepository.analytics.trackEvent(
            AnalyticsEvent.onServerSilentSignInRequestError,
            AnalyticsParam.errorCode to errorCode,
            AnalyticsParam.errorMessage to errorMessage,
        )
    }

    /**
     * Values sent as the source field of the Google login body, chosen by the reward flag.
     */
    private companion object {
        const val DEFAULT_SOURCE = "default"
        const val REWARD_LOGIN_SOURCE = "reward_login"
    }
}
