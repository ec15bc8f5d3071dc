/*
 * Turns a remote-config failure into an error result and resumes a suspended coroutine with it,
 * after reporting the message to analytics.
 */
package app.remoteconfig

import app.result.RemoteConfigInitialisationError
import app.result.RemoteErrorResult
import app.result.WrongDeviceTimeError
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RemoteConfigFailureListener(
    private val service: RemoteConfigService,
    private val continuation: Continuation<Any?>,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        service.developerAnalyticsRepository.onRemoteConfigInitError(
            errorMessage = it.message ?: "null blyad",
        )
        // A FirebaseRemoteConfigClientException becomes a wrong-device-time error; any other
        // exception becomes an initialisation error; a null message falls back to fixed text.
        val errorResult =
            when (it) {
                is FirebaseRemoteConfigClientException -> RemoteErrorResult(
                    WrongDeviceTimeError(message = it.message ?: "wrong device time error"),
                )

                else -> RemoteErrorResult(
                    RemoteConfigInitialisationError(
                        it.message ?: "remote config init error",
                    ),
                )
            }
        // The error goes back as an ordinary value, not a thrown exception, so the awaiting code
        // must check the result's type.
        continuation.resume(errorResult)
    }
}
